/*
 * Builds CompanyDashboardViewModel objects for Dagger from a repository provider and a
 * SessionManager provider. create keeps both providers, and each get call resolves them and hands
 * the values to newInstance, which constructs a new view model.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class CompanyDashboardViewModel_Factory implements Factory<CompanyDashboardViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  private CompanyDashboardViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CompanyDashboardViewModel get() {
    // The repository is resolved before the session, matching the constructor's parameter order.
    // Both providers are consulted again on every call.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static CompanyDashboardViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider, Provider<SessionManager> sessionProvider) {
    return new CompanyDashboardViewModel_Factory(repositoryProvider, sessionProvider);
  }

  public static CompanyDashboardViewModel newInstance(ModaamRepository repository,
      SessionManager session) {
    // Takes both dependencies already resolved; get delegates here, so this is the single place
    // that calls the constructor.
    return new CompanyDashboardViewModel(repository, session);
  }
}
