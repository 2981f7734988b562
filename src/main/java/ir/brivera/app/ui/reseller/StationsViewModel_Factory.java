/*
 * Builds StationsViewModel objects for Dagger: create stores a repository provider, and get takes
 * the repository from it and passes it to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class StationsViewModel_Factory implements Factory<StationsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private StationsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StationsViewModel get() {
    // The provider is asked on every call, so each get returns a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static StationsViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new StationsViewModel_Factory(repositoryProvider);
  }

  public static StationsViewModel newInstance(ModaamRepository repository) {
    return new StationsViewModel(repository);
  }
}
