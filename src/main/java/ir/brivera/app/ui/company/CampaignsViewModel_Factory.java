/*
 * Creates CampaignsViewModel objects for Dagger. The factory keeps a repository provider given to
 * create. Each get call fetches a repository from it and calls newInstance, which always builds a
 * new view model rather than reusing one.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CampaignsViewModel_Factory implements Factory<CampaignsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CampaignsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CampaignsViewModel get() {
    // Resolving the repository at call time means the factory itself holds only the provider,
    // never a repository instance.
    return newInstance(repositoryProvider.get());
  }

  public static CampaignsViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new CampaignsViewModel_Factory(repositoryProvider);
  }

  public static CampaignsViewModel newInstance(ModaamRepository repository) {
    return new CampaignsViewModel(repository);
  }
}
