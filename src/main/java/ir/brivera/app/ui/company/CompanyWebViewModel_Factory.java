/*
 * Produces web view models for Dagger from two providers, a repository and a session manager. Both
 * are fetched again on every get call and passed to the constructor in that order.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class CompanyWebViewModel_Factory implements Factory<CompanyWebViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  private CompanyWebViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CompanyWebViewModel get() {
    // The repository is fetched before the session; if either provider throws, the exception
    // propagates and no view model is built.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static CompanyWebViewModel_Factory create(Provider<ModaamRepository> repositoryProvider,
      Provider<SessionManager> sessionProvider) {
    return new CompanyWebViewModel_Factory(repositoryProvider, sessionProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved.
   */
  public static CompanyWebViewModel newInstance(ModaamRepository repository,
      SessionManager session) {
    return new CompanyWebViewModel(repository, session);
  }
}
