/*
 * Creates a SessionViewModel for Dagger from two providers. Each get call pulls one SessionManager
 * and one ModaamRepository and passes them, in that order, to newInstance, which calls the
 * constructor. No object is reused, so every get returns a new view model.
 */
package ir.brivera.app.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class SessionViewModel_Factory implements Factory<SessionViewModel> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<ModaamRepository> repositoryProvider;

  /**
   * Private, so instances are made only by create.
   */
  private SessionViewModel_Factory(Provider<SessionManager> sessionProvider,
      Provider<ModaamRepository> repositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SessionViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get());
  }

  public static SessionViewModel_Factory create(Provider<SessionManager> sessionProvider,
      Provider<ModaamRepository> repositoryProvider) {
    return new SessionViewModel_Factory(sessionProvider, repositoryProvider);
  }

  /**
   * Static, so code that already holds both dependencies can construct the view model without
   * providers.
   */
  public static SessionViewModel newInstance(SessionManager session, ModaamRepository repository) {
    return new SessionViewModel(session, repository);
  }
}
