/*
 * Builds a SessionManager for Dagger from seven providers: token storage, account hints, the
 * ModaamApi client, an ApiCaller, AuthEvents, a CoroutineScope and a CoroutineDispatcher. Each get
 * call resolves every provider once and passes the results to newInstance, which forwards them by
 * position to the SessionManager constructor. The factory stores only providers, so nothing is
 * resolved until get runs.
 */
package ir.brivera.app.core.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ApiCaller;
import ir.brivera.app.core.network.ModaamApi;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SessionManager_Factory implements Factory<SessionManager> {
  /**
   * The token dependency is typed TokenStore, unlike the TokenSource that AuthInterceptor_Factory
   * takes.
   */
  private final Provider<TokenStore> tokensProvider;

  private final Provider<AccountHints> hintsProvider;

  private final Provider<ModaamApi> apiProvider;

  private final Provider<ApiCaller> callerProvider;

  private final Provider<AuthEvents> authEventsProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  private SessionManager_Factory(Provider<TokenStore> tokensProvider,
      Provider<AccountHints> hintsProvider, Provider<ModaamApi> apiProvider,
      Provider<ApiCaller> callerProvider, Provider<AuthEvents> authEventsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> ioProvider) {
    this.tokensProvider = tokensProvider;
    this.hintsProvider = hintsProvider;
    this.apiProvider = apiProvider;
    this.callerProvider = callerProvider;
    this.authEventsProvider = authEventsProvider;
    this.scopeProvider = scopeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public SessionManager get() {
    // The seven provider lookups run left to right on each call; reordering these arguments would
    // mismatch the SessionManager constructor's parameter order.
    return newInstance(tokensProvider.get(), hintsProvider.get(), apiProvider.get(), callerProvider.get(), authEventsProvider.get(), scopeProvider.get(), ioProvider.get());
  }

  public static SessionManager_Factory create(Provider<TokenStore> tokensProvider,
      Provider<AccountHints> hintsProvider, Provider<ModaamApi> apiProvider,
      Provider<ApiCaller> callerProvider, Provider<AuthEvents> authEventsProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> ioProvider) {
    return new SessionManager_Factory(tokensProvider, hintsProvider, apiProvider, callerProvider, authEventsProvider, scopeProvider, ioProvider);
  }

  /**
   * Plain construction path for callers that already hold all seven dependencies; this method
   * makes no null checks.
   */
  public static SessionManager newInstance(TokenStore tokens, AccountHints hints, ModaamApi api,
      ApiCaller caller, AuthEvents authEvents, CoroutineScope scope, CoroutineDispatcher io) {
    return new SessionManager(tokens, hints, api, caller, authEvents, scope, io);
  }
}
