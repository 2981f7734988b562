/*
 * Creates ChargesViewModel objects that depend on a ModaamRepository and a SessionManager. create
 * captures the two providers, and each get call resolves both before newInstance calls the
 * constructor.
 */
package ir.brivera.app.ui.wallet;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class ChargesViewModel_Factory implements Factory<ChargesViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  private ChargesViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChargesViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // session provider. No result is kept, so two calls return two distinct view models.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static ChargesViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    return new ChargesViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Takes ready dependencies, so a caller that already holds both can build the view model without
   * going through any provider.
   */
  public static ChargesViewModel newInstance(ModaamRepository repository, SessionManager session) {
    return new ChargesViewModel(repository, session);
  }
}
