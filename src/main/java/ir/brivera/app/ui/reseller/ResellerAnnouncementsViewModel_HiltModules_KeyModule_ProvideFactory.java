/*
 * Serves the Boolean from KeyModule for ResellerAnnouncementsViewModel to Dagger. create always
 * returns the single shared factory, and get and provide both return the module's value, true.
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResellerAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResellerAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResellerAnnouncementsViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built lazily on the first create call, and only once even under concurrent calls.
  private static final class InstanceHolder {
    static final ResellerAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResellerAnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
