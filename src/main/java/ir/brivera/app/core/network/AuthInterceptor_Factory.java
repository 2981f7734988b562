/*
 * Builds an AuthInterceptor for Dagger from three providers, a TokenSource, AuthEvents and a
 * ServerClock. All three are resolved afresh on every get call and passed to newInstance in that
 * fixed order.
 */
package ir.brivera.app.core.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.AuthEvents;
import ir.brivera.app.core.session.TokenSource;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<TokenSource> tokensProvider;

  private final Provider<AuthEvents> authEventsProvider;

  private final Provider<ServerClock> clockProvider;

  private AuthInterceptor_Factory(Provider<TokenSource> tokensProvider,
      Provider<AuthEvents> authEventsProvider, Provider<ServerClock> clockProvider) {
    this.tokensProvider = tokensProvider;
    this.authEventsProvider = authEventsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The providers are read in constructor-argument order. Whether each one returns a shared or a
    // new object is decided by the binding behind it, not by this factory.
    return newInstance(tokensProvider.get(), authEventsProvider.get(), clockProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenSource> tokensProvider,
      Provider<AuthEvents> authEventsProvider, Provider<ServerClock> clockProvider) {
    return new AuthInterceptor_Factory(tokensProvider, authEventsProvider, clockProvider);
  }

  public static AuthInterceptor newInstance(TokenSource tokens, AuthEvents authEvents,
      ServerClock clock) {
    return new AuthInterceptor(tokens, authEvents, clock);
  }
}
