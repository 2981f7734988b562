/*
 * Creates ResellerCompaniesViewModel for Dagger. create wraps one repository provider, and each
 * get call reads that provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResellerCompaniesViewModel_Factory implements Factory<ResellerCompaniesViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private ResellerCompaniesViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResellerCompaniesViewModel get() {
    // The repository is requested per view model rather than stored when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static ResellerCompaniesViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new ResellerCompaniesViewModel_Factory(repositoryProvider);
  }

  // Builds the view model from a repository the caller already has.
  public static ResellerCompaniesViewModel newInstance(ModaamRepository repository) {
    return new ResellerCompaniesViewModel(repository);
  }
}
