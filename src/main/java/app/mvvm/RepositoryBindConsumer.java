/*
 * Consumer counterpart of RepositoryBindAction. accept casts its argument to Disposable and checks
 * that repository and liveData are non-null, then does nothing further.
 */
package app.mvvm;

import com.branelor.basic_core.base.BaseRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class RepositoryBindConsumer implements Consumer {
  public RepositoryBindConsumer(BaseRepository repository, ResultLiveData liveData) {
    this.repository = repository;
    this.liveData = liveData;
  }

  public final void accept(Object value) {
    // The cast throws ClassCastException for any value that is not a Disposable.
    Disposable disposable = (Disposable) value;
    Objects.requireNonNull(repository);
    Objects.requireNonNull(liveData);
  }

  public final BaseRepository repository;
  public final ResultLiveData liveData;
}
