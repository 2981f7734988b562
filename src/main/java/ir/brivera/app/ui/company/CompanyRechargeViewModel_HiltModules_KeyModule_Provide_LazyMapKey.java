/*
 * Holds the recharge view model's qualified class name for the key module's entry.
 */
package ir.brivera.app.ui.company;

public final class CompanyRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyRechargeViewModel";

  static CompanyRechargeViewModel keepFieldType;
}
