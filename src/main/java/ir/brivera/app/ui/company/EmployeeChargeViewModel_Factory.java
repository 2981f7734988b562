/*
 * Builds employee charge view models for Dagger from a repository and a SavedStateHandle. Each is
 * pulled from its provider on every get call and passed to the constructor in that order.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class EmployeeChargeViewModel_Factory implements Factory<EmployeeChargeViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  /**
   * Held as a provider like the repository, so a different handle may be supplied on each get
   * call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private EmployeeChargeViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EmployeeChargeViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static EmployeeChargeViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EmployeeChargeViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static EmployeeChargeViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    // Constructs the view model directly, for callers that already hold both dependencies.
    return new EmployeeChargeViewModel(repository, savedStateHandle);
  }
}
