/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get always yields true, while create
 * hands out one shared instance.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;

public final class StationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested holder only when create first reads INSTANCE, and class
   * initialization runs exactly once.
   */
  private static final class InstanceHolder {
    static final StationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
