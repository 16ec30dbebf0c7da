/*
 * RxJava action that holds a repository and a ResultLiveData. run only checks that neither is
 * null, throwing NullPointerException otherwise, and changes no state.
 */
package app.mvvm;

import com.branelor.basic_core.base.BaseRepository;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class RepositoryBindAction implements Action {
  public RepositoryBindAction(BaseRepository repository, ResultLiveData liveData) {
    this.repository = repository;
    this.liveData = liveData;
  }

  public final void run() {
    Objects.requireNonNull(repository);
    Objects.requireNonNull(liveData);
  }

  public final BaseRepository repository;
  public final ResultLiveData liveData;
}
