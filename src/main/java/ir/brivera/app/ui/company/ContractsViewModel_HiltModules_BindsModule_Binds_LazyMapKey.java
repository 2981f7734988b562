/*
 * Stores the contracts view model's qualified class name for the bound entry.
 */
package ir.brivera.app.ui.company;

public final class ContractsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.ContractsViewModel";

  static ContractsViewModel keepFieldType;
}
