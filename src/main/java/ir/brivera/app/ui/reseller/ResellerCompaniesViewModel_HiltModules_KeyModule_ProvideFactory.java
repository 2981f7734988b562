/*
 * Supplies KeyModule's Boolean entry for ResellerCompaniesViewModel to Dagger. create returns one
 * shared factory, and get and provide both return the module's value, true.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResellerCompaniesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResellerCompaniesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResellerCompaniesViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM creates INSTANCE when create first reaches this holder, once, even with concurrent
  // callers.
  private static final class InstanceHolder {
    static final ResellerCompaniesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResellerCompaniesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
