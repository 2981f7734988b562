/*
 * Builds InvoicesViewModel for Dagger from a single ModaamRepository provider; unlike the invoice
 * detail factory, it takes no SavedStateHandle. create() stores the provider, and get() fetches a
 * repository and passes it to newInstance.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private InvoicesViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call returns a new InvoicesViewModel; the repository instance may be shared or not
   * depending on the provider's scope.
   */
  @Override
  public InvoicesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InvoicesViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new InvoicesViewModel_Factory(repositoryProvider);
  }

  public static InvoicesViewModel newInstance(ModaamRepository repository) {
    return new InvoicesViewModel(repository);
  }
}
