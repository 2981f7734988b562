/*
 * Creates CompanyDetailsViewModel objects for Dagger. The repository provider passed to create is
 * stored. Every get call draws a repository from it and passes it to newInstance, which returns a
 * newly constructed view model.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CompanyDetailsViewModel_Factory implements Factory<CompanyDetailsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CompanyDetailsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyDetailsViewModel get() {
    // No caching is done here: each call resolves the repository again and builds another view
    // model.
    return newInstance(repositoryProvider.get());
  }

  public static CompanyDetailsViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new CompanyDetailsViewModel_Factory(repositoryProvider);
  }

  public static CompanyDetailsViewModel newInstance(ModaamRepository repository) {
    // Constructs the view model from a resolved repository; get goes through this method too.
    return new CompanyDetailsViewModel(repository);
  }
}
