/*
 * Creates an AnnouncementsViewModel for Dagger. Each get call takes one ModaamRepository from the
 * stored provider and passes it to the constructor through newInstance.
 */
package ir.brivera.app.ui.announcements;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class AnnouncementsViewModel_Factory implements Factory<AnnouncementsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  /**
   * Private, so the factory is built only through create.
   */
  private AnnouncementsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnnouncementsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AnnouncementsViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new AnnouncementsViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller holding a repository can build the view model directly.
   */
  public static AnnouncementsViewModel newInstance(ModaamRepository repository) {
    return new AnnouncementsViewModel(repository);
  }
}
