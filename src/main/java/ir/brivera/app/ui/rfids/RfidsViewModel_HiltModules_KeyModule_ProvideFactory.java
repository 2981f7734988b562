/*
 * Supplies KeyModule's constant true as a Factory<Boolean>; create() returns one shared instance,
 * and get() delegates through provide() to the module method.
 */
package ir.brivera.app.ui.rfids;

import dagger.internal.Factory;

public final class RfidsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RfidsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RfidsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final RfidsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RfidsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
