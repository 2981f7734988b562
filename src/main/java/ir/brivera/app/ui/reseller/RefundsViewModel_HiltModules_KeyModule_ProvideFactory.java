/*
 * Supplies KeyModule's Boolean entry for RefundsViewModel to Dagger. create hands back one shared
 * factory, and get and provide both return the module's value, true.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefundsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefundsViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder, and so INSTANCE, only when create first reads it, and does so
  // exactly once.
  private static final class InstanceHolder {
    static final RefundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
