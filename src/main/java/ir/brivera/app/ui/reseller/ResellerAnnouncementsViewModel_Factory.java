/*
 * Creates ResellerAnnouncementsViewModel for Dagger. create wraps one repository provider, and
 * each get call reads that provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResellerAnnouncementsViewModel_Factory implements Factory<ResellerAnnouncementsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private ResellerAnnouncementsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResellerAnnouncementsViewModel get() {
    // The repository is fetched at the moment a view model is built, not when the factory is
    // created.
    return newInstance(repositoryProvider.get());
  }

  public static ResellerAnnouncementsViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new ResellerAnnouncementsViewModel_Factory(repositoryProvider);
  }

  // Lets callers construct the view model from a repository they already hold.
  public static ResellerAnnouncementsViewModel newInstance(ModaamRepository repository) {
    return new ResellerAnnouncementsViewModel(repository);
  }
}
