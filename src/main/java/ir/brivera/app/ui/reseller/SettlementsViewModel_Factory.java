/*
 * Builds SettlementsViewModel objects for Dagger: create stores a repository provider, and get
 * takes the repository from it and passes it to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class SettlementsViewModel_Factory implements Factory<SettlementsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private SettlementsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettlementsViewModel get() {
    // The provider is asked on every call, so each get returns a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static SettlementsViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new SettlementsViewModel_Factory(repositoryProvider);
  }

  public static SettlementsViewModel newInstance(ModaamRepository repository) {
    return new SettlementsViewModel(repository);
  }
}
