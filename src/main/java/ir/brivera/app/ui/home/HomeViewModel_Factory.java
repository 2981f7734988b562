/*
 * Builds HomeViewModel from three dependencies supplied by Dagger providers: a SessionManager, a
 * ModaamRepository and a ServerClock. create() captures the providers, and get() reads them in
 * that order and forwards the values to newInstance, which calls the constructor with the same
 * argument order.
 */
package ir.brivera.app.ui.home;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ServerClock;
import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<ServerClock> clockProvider;

  private HomeViewModel_Factory(Provider<SessionManager> sessionProvider,
      Provider<ModaamRepository> repositoryProvider, Provider<ServerClock> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call asks all three providers again and returns a new view model, so sharing of session,
   * repository or clock is decided by the providers' scopes.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(sessionProvider.get(), repositoryProvider.get(), clockProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<SessionManager> sessionProvider,
      Provider<ModaamRepository> repositoryProvider, Provider<ServerClock> clockProvider) {
    return new HomeViewModel_Factory(sessionProvider, repositoryProvider, clockProvider);
  }

  /**
   * Callers that already hold all three dependencies can use this directly and skip the providers.
   */
  public static HomeViewModel newInstance(SessionManager session, ModaamRepository repository,
      ServerClock serverClock) {
    return new HomeViewModel(session, repository, serverClock);
  }
}
