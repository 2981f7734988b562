/*
 * Builds ResellerOrdersViewModel objects for Dagger: create stores a provider for the repository
 * and one for the SavedStateHandle, and get takes a value from each and passes both to
 * newInstance, which calls the view model's constructor.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class ResellerOrdersViewModel_Factory implements Factory<ResellerOrdersViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ResellerOrdersViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ResellerOrdersViewModel get() {
    // Both providers are asked again on every call, so each get returns a new view model built
    // from whatever values the providers give at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ResellerOrdersViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ResellerOrdersViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static ResellerOrdersViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ResellerOrdersViewModel(repository, savedStateHandle);
  }
}
