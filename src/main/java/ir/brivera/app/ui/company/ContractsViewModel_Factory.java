/*
 * Supplies contracts view models to Dagger. Each one is built from a repository drawn from the
 * stored provider when get is called.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class ContractsViewModel_Factory implements Factory<ContractsViewModel> {
  /**
   * Kept as a provider so that each get call resolves the repository again.
   */
  private final Provider<ModaamRepository> repositoryProvider;

  private ContractsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContractsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ContractsViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new ContractsViewModel_Factory(repositoryProvider);
  }

  public static ContractsViewModel newInstance(ModaamRepository repository) {
    // Nothing is cached: every call constructs a new view model.
    return new ContractsViewModel(repository);
  }
}
