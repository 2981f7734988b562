/*
 * Creates RefundViewModel for Dagger. create stores a repository provider and a SavedStateHandle
 * provider, and each get call reads both and hands them to newInstance.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundViewModel_Factory implements Factory<RefundViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RefundViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RefundViewModel get() {
    // Both providers are read here rather than in the constructor, so each view model receives
    // whatever they supply when it is built.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static RefundViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RefundViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  // Builds the view model straight from ready values, with no providers involved.
  public static RefundViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    return new RefundViewModel(repository, savedStateHandle);
  }
}
