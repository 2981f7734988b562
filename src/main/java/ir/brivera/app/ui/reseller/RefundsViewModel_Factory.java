/*
 * Creates RefundsViewModel for Dagger from a single repository provider. create wraps the
 * provider, and every get call reads it and passes the result to newInstance.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundsViewModel_Factory implements Factory<RefundsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private RefundsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefundsViewModel get() {
    // The provider is queried once per view model, not when the factory itself is built.
    return newInstance(repositoryProvider.get());
  }

  public static RefundsViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new RefundsViewModel_Factory(repositoryProvider);
  }

  public static RefundsViewModel newInstance(ModaamRepository repository) {
    return new RefundsViewModel(repository);
  }
}
