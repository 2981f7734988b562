/*
 * Supplies DeepLinks objects to Dagger through one shared factory, created lazily on first use;
 * each get call builds a new DeepLinks with no arguments.
 */
package ir.brivera.app.core.links;

import dagger.internal.Factory;

public final class DeepLinks_Factory implements Factory<DeepLinks> {
  @Override
  public DeepLinks get() {
    return newInstance();
  }

  public static DeepLinks_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinks newInstance() {
    return new DeepLinks();
  }

  private static final class InstanceHolder {
    static final DeepLinks_Factory INSTANCE = new DeepLinks_Factory();
  }
}
