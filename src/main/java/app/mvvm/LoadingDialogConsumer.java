/*
 * RxJava consumer for a subscribe hook. It receives a Disposable and, when showLoading is set,
 * shows the repository's loading message through the repository's dialog service.
 * LoadingDismissAction is the closing counterpart.
 */
package app.mvvm;

import com.branelor.basic_core.base.BaseRepository;
import com.branelor.basic_core.base.CommonDialogService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class LoadingDialogConsumer implements Consumer {
  public LoadingDialogConsumer(BaseRepository repository,
                        boolean showLoading) {
    this.repository = repository;
    this.showLoading = showLoading;
  }

  public final void accept(Object value) {
    // The cast throws ClassCastException for anything that is not a Disposable; the value is not
    // used after that.
    Disposable it = (Disposable) value;
    // A null repository fails here even when showLoading is false.
    Objects.requireNonNull(repository);
    if (showLoading) {
      ((CommonDialogService) repository.dialogService).showMessage(repository.loadingMessage);
    }
  }

  public final BaseRepository repository;
  public final boolean showLoading;
}
