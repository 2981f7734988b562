/*
 * Creates ProfileViewModel for Dagger: the constructor stores a SessionManager provider and a
 * ModaamRepository provider, and each get() asks both for a value and passes them to newInstance.
 */
package ir.brivera.app.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<ModaamRepository> repositoryProvider;

  private ProfileViewModel_Factory(Provider<SessionManager> sessionProvider,
      Provider<ModaamRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are queried on every call rather than cached, in constructor-argument order:
    // session before repository.
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<SessionManager> sessionProvider,
      Provider<ModaamRepository> repositoryProvider) {
    return new ProfileViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Static path that builds the view-model from dependencies already in hand, without touching any
   * provider.
   */
  public static ProfileViewModel newInstance(SessionManager session,
      ModaamRepository repository) {
    return new ProfileViewModel(session, repository);
  }
}
