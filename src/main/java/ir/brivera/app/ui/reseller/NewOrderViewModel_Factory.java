/*
 * Creates NewOrderViewModel for Dagger from one ModaamRepository provider; get() resolves the
 * repository each time and hands it to newInstance.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class NewOrderViewModel_Factory implements Factory<NewOrderViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private NewOrderViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewOrderViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewOrderViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new NewOrderViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view-model directly from a supplied repository, bypassing the provider.
   */
  public static NewOrderViewModel newInstance(ModaamRepository repository) {
    return new NewOrderViewModel(repository);
  }
}
