/*
 * Builds order view models for Dagger. Create stores a repository provider, and each get call
 * pulls a repository from it and constructs a fresh view model.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CompanyOrdersViewModel_Factory implements Factory<CompanyOrdersViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CompanyOrdersViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyOrdersViewModel get() {
    // The provider is queried on every call, not once when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static CompanyOrdersViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new CompanyOrdersViewModel_Factory(repositoryProvider);
  }

  public static CompanyOrdersViewModel newInstance(ModaamRepository repository) {
    return new CompanyOrdersViewModel(repository);
  }
}
