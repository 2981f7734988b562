/*
 * Keeps ResellerAnnouncementsViewModel's class name as a string, the lazy map key used by the
 * KeyModule entry.
 */
package ir.brivera.app.ui.reseller;

public final class ResellerAnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResellerAnnouncementsViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel";
}
