/*
 * Serves KeyModule's Boolean entry for ResellerDashboardViewModel to Dagger. create returns the
 * single shared factory, and get and provide both yield the module's value, true.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResellerDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResellerDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResellerDashboardViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is initialized the first time create reads it, and only once even under concurrent
  // calls.
  private static final class InstanceHolder {
    static final ResellerDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResellerDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
