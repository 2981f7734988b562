/*
 * Stores the employees view model's qualified class name for the bound entry.
 */
package ir.brivera.app.ui.company;

public final class EmployeesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.EmployeesViewModel";

  static EmployeesViewModel keepFieldType;
}
