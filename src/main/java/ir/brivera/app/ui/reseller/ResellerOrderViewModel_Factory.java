/*
 * Creates ResellerOrderViewModel for Dagger. create stores a repository provider and a
 * SavedStateHandle provider, and each get call reads both and passes the two values to
 * newInstance, which calls the constructor.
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
public final class ResellerOrderViewModel_Factory implements Factory<ResellerOrderViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ResellerOrderViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ResellerOrderViewModel get() {
    // Both providers are read per view model, in this order, repository first, so nothing is
    // fetched when the factory is created.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ResellerOrderViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ResellerOrderViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  // Builds the view model from a repository and a SavedStateHandle the caller already holds,
  // without any providers.
  public static ResellerOrderViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ResellerOrderViewModel(repository, savedStateHandle);
  }
}
