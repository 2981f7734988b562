/*
 * Supplies AuthEvents to Dagger through one lazily initialized factory; each get call constructs a
 * new AuthEvents, and this class keeps no instance between calls.
 */
package ir.brivera.app.core.session;

import dagger.internal.Factory;

public final class AuthEvents_Factory implements Factory<AuthEvents> {
  @Override
  public AuthEvents get() {
    return newInstance();
  }

  public static AuthEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthEvents newInstance() {
    return new AuthEvents();
  }

  private static final class InstanceHolder {
    static final AuthEvents_Factory INSTANCE = new AuthEvents_Factory();
  }
}
