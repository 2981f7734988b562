/*
 * Builds StationTasksViewModel objects for Dagger: create stores a repository provider, and get
 * takes the repository from it and passes it to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class StationTasksViewModel_Factory implements Factory<StationTasksViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private StationTasksViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StationTasksViewModel get() {
    // The provider is asked on every call, so each get returns a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static StationTasksViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new StationTasksViewModel_Factory(repositoryProvider);
  }

  public static StationTasksViewModel newInstance(ModaamRepository repository) {
    return new StationTasksViewModel(repository);
  }
}
