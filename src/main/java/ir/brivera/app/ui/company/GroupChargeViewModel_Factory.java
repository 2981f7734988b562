/*
 * Builds GroupChargeViewModel instances for Dagger from two providers, one for a ModaamRepository
 * and one for a SavedStateHandle. create() stores both providers, and each get() pulls one value
 * from each and hands them to newInstance, which holds the single constructor call.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class GroupChargeViewModel_Factory implements Factory<GroupChargeViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GroupChargeViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Both providers are asked again on every call, so whether the repository or state handle is
   * shared depends on the providers' own scoping, not on this factory.
   */
  @Override
  public GroupChargeViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static GroupChargeViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GroupChargeViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static GroupChargeViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedState) {
    return new GroupChargeViewModel(repository, savedState);
  }
}
