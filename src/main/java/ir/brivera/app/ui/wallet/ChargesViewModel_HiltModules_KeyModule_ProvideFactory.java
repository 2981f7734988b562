/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, and get boxes what provide
 * returns.
 */
package ir.brivera.app.ui.wallet;

import dagger.internal.Factory;

public final class ChargesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one shared instance, because the factory holds no state.
   */
  public static ChargesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on first access, so INSTANCE is created once, when create is
   * first called.
   */
  private static final class InstanceHolder {
    static final ChargesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
