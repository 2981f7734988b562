/*
 * Creates RefillViewModel for Dagger from a ModaamRepository provider and a SavedStateHandle
 * provider, resolving both on each get() and forwarding them, repository first, to newInstance.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class RefillViewModel_Factory implements Factory<RefillViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  /**
   * Read anew for each get() rather than stored, so this factory keeps no handle between
   * view-models.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RefillViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RefillViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static RefillViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RefillViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction from resolved dependencies, with no provider calls.
   */
  public static RefillViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    return new RefillViewModel(repository, savedStateHandle);
  }
}
