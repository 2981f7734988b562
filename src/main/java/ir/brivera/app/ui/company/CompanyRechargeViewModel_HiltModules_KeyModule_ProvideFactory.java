/*
 * Adapts the recharge key module's constant true to Dagger's Factory, and create returns one
 * shared stateless instance.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CompanyRechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyRechargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so that the module method stays the single source of the value.
    return CompanyRechargeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompanyRechargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyRechargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
