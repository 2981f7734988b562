/*
 * Keeps the order view model's qualified name for the key module's map entry.
 */
package ir.brivera.app.ui.company;

public final class CompanyOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyOrdersViewModel";

  static CompanyOrdersViewModel keepFieldType;
}
