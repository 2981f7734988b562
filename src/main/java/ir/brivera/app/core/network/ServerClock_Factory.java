/*
 * Supplies ServerClock objects to Dagger; create returns the same holder-held factory each time,
 * while each get builds a fresh ServerClock with no arguments.
 */
package ir.brivera.app.core.network;

import dagger.internal.Factory;

public final class ServerClock_Factory implements Factory<ServerClock> {
  @Override
  public ServerClock get() {
    return newInstance();
  }

  public static ServerClock_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerClock newInstance() {
    return new ServerClock();
  }

  private static final class InstanceHolder {
    static final ServerClock_Factory INSTANCE = new ServerClock_Factory();
  }
}
