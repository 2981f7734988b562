/*
 * Keeps the employee charge view model's qualified class name for the key entry.
 */
package ir.brivera.app.ui.company;

public final class EmployeeChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.EmployeeChargeViewModel";

  static EmployeeChargeViewModel keepFieldType;
}
