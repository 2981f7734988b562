/*
 * Stores the recharge view model's qualified class name for the bound map entry.
 */
package ir.brivera.app.ui.company;

public final class CompanyRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyRechargeViewModel";

  static CompanyRechargeViewModel keepFieldType;
}
