/*
 * Keeps ResellerCompaniesViewModel's class name as a string, the lazy map key used by the
 * KeyModule entry.
 */
package ir.brivera.app.ui.reseller;

public final class ResellerCompaniesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResellerCompaniesViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.ResellerCompaniesViewModel";
}
