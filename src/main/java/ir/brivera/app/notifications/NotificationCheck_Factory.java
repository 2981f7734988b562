/*
 * Builds NotificationCheck objects for Dagger. create stores the three providers, and each get
 * call pulls a Context, a ModaamRepository and a SessionManager from them and passes them to
 * newInstance, which runs the constructor. Nothing is cached here, so every get returns a new
 * object.
 */
package ir.brivera.app.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.data.ModaamRepository;

public final class NotificationCheck_Factory implements Factory<NotificationCheck> {
  private final Provider<Context> contextProvider;

  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SessionManager> sessionProvider;

  /**
   * Private, so instances come only through create.
   */
  private NotificationCheck_Factory(Provider<Context> contextProvider,
      Provider<ModaamRepository> repositoryProvider, Provider<SessionManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NotificationCheck get() {
    // The providers are queried on every call, in constructor argument order.
    return newInstance(contextProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }

  public static NotificationCheck_Factory create(Provider<Context> contextProvider,
      Provider<ModaamRepository> repositoryProvider, Provider<SessionManager> sessionProvider) {
    return new NotificationCheck_Factory(contextProvider, repositoryProvider, sessionProvider);
  }

  /**
   * Static, so callers can build a NotificationCheck from dependencies they already hold, without
   * any providers.
   */
  public static NotificationCheck newInstance(Context context, ModaamRepository repository,
      SessionManager session) {
    return new NotificationCheck(context, repository, session);
  }
}
