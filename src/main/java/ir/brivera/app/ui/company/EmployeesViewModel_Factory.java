/*
 * Yields employees view models for Dagger. Each get call resolves a repository from the stored
 * provider and constructs a new view model with it.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class EmployeesViewModel_Factory implements Factory<EmployeesViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private EmployeesViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmployeesViewModel get() {
    // If the repository provider fails, its exception propagates and no view model is built.
    return newInstance(repositoryProvider.get());
  }

  public static EmployeesViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new EmployeesViewModel_Factory(repositoryProvider);
  }

  public static EmployeesViewModel newInstance(ModaamRepository repository) {
    return new EmployeesViewModel(repository);
  }
}
