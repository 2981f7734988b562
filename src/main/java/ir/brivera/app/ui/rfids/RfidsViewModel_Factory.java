/*
 * Builds RfidsViewModel objects: create() stores a repository provider, and each get() fetches a
 * repository from it and hands it to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.rfids;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class RfidsViewModel_Factory implements Factory<RfidsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private RfidsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RfidsViewModel get() {
    // Each call constructs a new view model; the factory caches none.
    return newInstance(repositoryProvider.get());
  }

  public static RfidsViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new RfidsViewModel_Factory(repositoryProvider);
  }

  public static RfidsViewModel newInstance(ModaamRepository repository) {
    return new RfidsViewModel(repository);
  }
}
