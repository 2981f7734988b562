/*
 * Builds ScanViewModel objects from three providers, for the repository, session manager and
 * server clock, held since create(); each get() fetches one value from every provider and passes
 * them to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.scan;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ServerClock;
import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<ServerClock> clockProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private ScanViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider, Provider<ServerClock> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ScanViewModel get() {
    // Providers are read in constructor argument order on each call, and every call yields a new
    // view model.
    return newInstance(repositoryProvider.get(), sessionProvider.get(), clockProvider.get());
  }

  public static ScanViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider, Provider<ServerClock> clockProvider) {
    return new ScanViewModel_Factory(repositoryProvider, sessionProvider, clockProvider);
  }

  public static ScanViewModel newInstance(ModaamRepository repository, SessionManager session,
      ServerClock clock) {
    return new ScanViewModel(repository, session, clock);
  }
}
