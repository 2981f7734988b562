/*
 * Exposes the key module's constant true value through Dagger's Factory interface and reuses one
 * shared factory.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CompanyOrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static CompanyOrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyOrdersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when the holder class first loads.
     */
    static final CompanyOrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyOrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
