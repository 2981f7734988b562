/*
 * Supplies KeyModule's constant true value as a Dagger Factory<Boolean>, and create() hands out
 * one shared instance instead of building a new factory.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class GroupChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupChargeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is first initialized when create() reads INSTANCE, so JVM class
   * initialization makes this lazy setup thread-safe.
   */
  private static final class InstanceHolder {
    static final GroupChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
