/*
 * Wraps the key module's constant true entry as a Dagger factory and hands out one shared factory
 * instance.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CompanyLedgerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyLedgerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on the first call, so the single instance is built only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyLedgerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompanyLedgerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyLedgerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
