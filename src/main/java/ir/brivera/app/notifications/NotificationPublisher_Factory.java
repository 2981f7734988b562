/*
 * Builds NotificationPublisher objects for Dagger. get pulls a Context, a SessionManager and a
 * NotificationCheck from the stored providers and hands them to newInstance. The check provider
 * therefore decides which NotificationCheck each publisher receives. No instance is kept, so each
 * get constructs a new publisher.
 */
package ir.brivera.app.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;

public final class NotificationPublisher_Factory implements Factory<NotificationPublisher> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<NotificationCheck> checkProvider;

  /**
   * Private, so the factory is obtained only through create.
   */
  private NotificationPublisher_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider, Provider<NotificationCheck> checkProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.checkProvider = checkProvider;
  }

  @Override
  public NotificationPublisher get() {
    return newInstance(contextProvider.get(), sessionProvider.get(), checkProvider.get());
  }

  public static NotificationPublisher_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider, Provider<NotificationCheck> checkProvider) {
    return new NotificationPublisher_Factory(contextProvider, sessionProvider, checkProvider);
  }

  /**
   * Argument order must match the NotificationPublisher constructor: context, session, then check.
   */
  public static NotificationPublisher newInstance(Context context, SessionManager session,
      NotificationCheck check) {
    return new NotificationPublisher(context, session, check);
  }
}
