/*
 * Records the employee charge view model's qualified class name for the bound entry.
 */
package ir.brivera.app.ui.company;

public final class EmployeeChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.EmployeeChargeViewModel";

  static EmployeeChargeViewModel keepFieldType;
}
