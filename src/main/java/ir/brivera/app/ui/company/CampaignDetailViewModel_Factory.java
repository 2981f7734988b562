/*
 * Builds CampaignDetailViewModel objects for Dagger from two providers, one for the repository and
 * one for the SavedStateHandle. create stores both providers, and each get call reads them and
 * passes the values to newInstance, which constructs a new view model.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CampaignDetailViewModel_Factory implements Factory<CampaignDetailViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CampaignDetailViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CampaignDetailViewModel get() {
    // Both providers are read again on every call, so each view model gets its own fresh lookup of
    // the repository and of the saved state. The arguments follow the constructor's order:
    // repository first, then the handle.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CampaignDetailViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CampaignDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static CampaignDetailViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    // Takes already resolved dependencies; get funnels through here, so constructor changes only
    // need updating in this one place.
    return new CampaignDetailViewModel(repository, savedStateHandle);
  }
}
