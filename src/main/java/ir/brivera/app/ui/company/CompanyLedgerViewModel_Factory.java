/*
 * Builds CompanyLedgerViewModel objects for Dagger. create stores a repository provider. Each get
 * call asks that provider for a repository and passes it to newInstance, which always constructs a
 * separate new view model.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CompanyLedgerViewModel_Factory implements Factory<CompanyLedgerViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CompanyLedgerViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyLedgerViewModel get() {
    // Resolving through the provider on every call keeps the factory stateless apart from the
    // provider reference itself.
    return newInstance(repositoryProvider.get());
  }

  public static CompanyLedgerViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new CompanyLedgerViewModel_Factory(repositoryProvider);
  }

  public static CompanyLedgerViewModel newInstance(ModaamRepository repository) {
    // Plain constructor call; get delegates here, so any constructor change must be reflected only
    // in this method.
    return new CompanyLedgerViewModel(repository);
  }
}
