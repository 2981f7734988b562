/*
 * Creates RechargeViewModel for Dagger from a ModaamRepository provider and a SessionManager
 * provider; get() resolves both afresh on each call and forwards them to newInstance.
 */
package ir.brivera.app.ui.recharge;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class RechargeViewModel_Factory implements Factory<RechargeViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  private RechargeViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RechargeViewModel get() {
    // The repository is resolved before the session, the reverse of the order in
    // ProfileViewModel_Factory.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static RechargeViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    return new RechargeViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Builds the view-model straight from the given dependencies, bypassing the providers.
   */
  public static RechargeViewModel newInstance(ModaamRepository repository,
      SessionManager session) {
    return new RechargeViewModel(repository, session);
  }
}
