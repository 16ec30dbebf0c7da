package app.mvvm;

import com.branelor.basic_core.base.BaseRepository;
import com.branelor.basic_core.base.CommonDialogService;

import g.a.x.b_2;
import g.a.z.g_2;

import java.util.Objects;

/**
 * On subscribe, shows the repository's loading message only when showLoading is set.
 */
public final class LoadingDialogConsumer implements g_2 {
  public LoadingDialogConsumer(BaseRepository repository,
                        boolean showLoading) {
    this.repository = repository;
    this.showLoading = showLoading;
  }

  public final void accept(Object value) {
    BaseRepository repository = this.repository;
    boolean showLoading = this.showLoading;
    b_2 it = (b_2) value;
    // Throws if the repository is null, even when showLoading is false.
    Objects.requireNonNull(repository);
    if (showLoading) {
      ((CommonDialogService) repository.dialogService).showMessage(repository.loadingMessage);
    }
  }

  public final BaseRepository repository;
  public final boolean showLoading;
}
