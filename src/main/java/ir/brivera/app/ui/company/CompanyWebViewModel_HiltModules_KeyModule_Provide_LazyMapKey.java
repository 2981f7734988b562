/*
 * Keeps the web view model's qualified class name for the key module's entry.
 */
package ir.brivera.app.ui.company;

public final class CompanyWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyWebViewModel";

  static CompanyWebViewModel keepFieldType;
}
