/*
 * RxJava action that dismisses the repository's dialog when showLoading is set. Given the same
 * flag, it closes what LoadingDialogConsumer opened.
 */
package app.mvvm;

import com.branelor.basic_core.base.BaseRepository;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class LoadingDismissAction implements Action {
  public LoadingDismissAction(BaseRepository repository,
                       boolean showLoading) {
    this.repository = repository;
    this.showLoading = showLoading;
  }

  public final void run() {
    // A null repository throws NullPointerException whether or not showLoading is set.
    Objects.requireNonNull(repository);
    if (showLoading) {
      repository.dismissDialog();
    }
  }

  public final BaseRepository repository;
  public final boolean showLoading;
}
