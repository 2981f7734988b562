/*
 * Supplies KeyModule's Boolean entry for ResellerOrderViewModel to Dagger. create returns one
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
public final class ResellerOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResellerOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResellerOrderViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE when create first reads this holder, and does so exactly once.
  private static final class InstanceHolder {
    static final ResellerOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResellerOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
