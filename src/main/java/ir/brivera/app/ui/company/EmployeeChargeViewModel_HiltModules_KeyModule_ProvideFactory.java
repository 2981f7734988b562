/*
 * Presents the employee charge key module's constant true as a Dagger factory, sharing a single
 * factory instance across create calls.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class EmployeeChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmployeeChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwards to the module so that both paths yield the same value.
    return EmployeeChargeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EmployeeChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
