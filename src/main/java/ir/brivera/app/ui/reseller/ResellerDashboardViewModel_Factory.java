/*
 * Creates ResellerDashboardViewModel for Dagger. create wraps one repository provider, and each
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
public final class ResellerDashboardViewModel_Factory implements Factory<ResellerDashboardViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private ResellerDashboardViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResellerDashboardViewModel get() {
    // The repository is pulled from the provider on every build, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static ResellerDashboardViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new ResellerDashboardViewModel_Factory(repositoryProvider);
  }

  // Builds the view model from a repository the caller already has.
  public static ResellerDashboardViewModel newInstance(ModaamRepository repository) {
    return new ResellerDashboardViewModel(repository);
  }
}
