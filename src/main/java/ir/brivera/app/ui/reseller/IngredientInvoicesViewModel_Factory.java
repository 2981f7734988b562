/*
 * Creates IngredientInvoicesViewModel for Dagger from one ModaamRepository provider, which get()
 * queries on every call before delegating to newInstance.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class IngredientInvoicesViewModel_Factory implements Factory<IngredientInvoicesViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private IngredientInvoicesViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IngredientInvoicesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create() builds a new factory on every call; unlike the key-flag factories, it keeps no shared
   * instance.
   */
  public static IngredientInvoicesViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new IngredientInvoicesViewModel_Factory(repositoryProvider);
  }

  public static IngredientInvoicesViewModel newInstance(ModaamRepository repository) {
    return new IngredientInvoicesViewModel(repository);
  }
}
