package app.mvvm;

import com.branelor.basic_core.base.BaseRepository;

import g.a.x.b_2;
import g.a.z.g_2;

import java.util.Objects;

/**
 * Subscribe hook that only checks that the repository and live data are non-null; it neither
 * stores nor disposes the subscription.
 */
public final class RepositoryBindConsumer implements g_2 {
  public RepositoryBindConsumer(BaseRepository repository, ResultLiveData viewModel) {
    this.repository = repository;
    this.viewModel = viewModel;
  }

  public final void accept(Object value) {
    BaseRepository repository = this.repository;
    ResultLiveData liveData = this.viewModel;
    b_2 disposable = (b_2) value;
    Objects.requireNonNull(repository);
    Objects.requireNonNull(liveData);
  }

  public final BaseRepository repository;
  public final ResultLiveData viewModel;
}
