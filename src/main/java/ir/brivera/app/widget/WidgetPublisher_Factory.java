/*
 * Creates WidgetPublisher objects from a Context and a SessionManager. create captures both
 * providers, and each get resolves the Context first and then the session before newInstance
 * invokes the constructor.
 */
package ir.brivera.app.widget;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;

public final class WidgetPublisher_Factory implements Factory<WidgetPublisher> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionProvider;

  private WidgetPublisher_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WidgetPublisher get() {
    // Nothing caches the result, so every call yields a separate WidgetPublisher built from the
    // providers' current values.
    return newInstance(contextProvider.get(), sessionProvider.get());
  }

  public static WidgetPublisher_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider) {
    return new WidgetPublisher_Factory(contextProvider, sessionProvider);
  }

  /**
   * Takes ready dependencies, so a caller that already holds a Context and a SessionManager can
   * skip the providers.
   */
  public static WidgetPublisher newInstance(Context context, SessionManager session) {
    return new WidgetPublisher(context, session);
  }
}
