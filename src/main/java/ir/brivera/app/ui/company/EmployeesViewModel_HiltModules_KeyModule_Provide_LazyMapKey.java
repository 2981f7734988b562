/*
 * Holds the employees view model's qualified class name for the key entry.
 */
package ir.brivera.app.ui.company;

public final class EmployeesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.EmployeesViewModel";

  static EmployeesViewModel keepFieldType;
}
