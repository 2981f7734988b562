/*
 * Builds SalesReportViewModel objects for Dagger: create stores a repository provider, and get
 * takes the repository from it and passes it to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class SalesReportViewModel_Factory implements Factory<SalesReportViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private SalesReportViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SalesReportViewModel get() {
    // The provider is asked on every call, so each get returns a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static SalesReportViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new SalesReportViewModel_Factory(repositoryProvider);
  }

  public static SalesReportViewModel newInstance(ModaamRepository repository) {
    return new SalesReportViewModel(repository);
  }
}
