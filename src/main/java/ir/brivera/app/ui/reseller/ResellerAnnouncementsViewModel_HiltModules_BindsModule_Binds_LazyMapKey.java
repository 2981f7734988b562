/*
 * Keeps ResellerAnnouncementsViewModel's class name as a string, the lazy map key used by the
 * BindsModule entry.
 */
package ir.brivera.app.ui.reseller;

public final class ResellerAnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ResellerAnnouncementsViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel";
}
