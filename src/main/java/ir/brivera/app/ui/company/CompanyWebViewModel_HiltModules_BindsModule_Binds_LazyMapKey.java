/*
 * Carries the web view model's qualified class name for the bound map entry.
 */
package ir.brivera.app.ui.company;

public final class CompanyWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyWebViewModel";

  static CompanyWebViewModel keepFieldType;
}
