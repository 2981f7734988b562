/*
 * Holds the contracts view model's qualified class name for the key entry.
 */
package ir.brivera.app.ui.company;

public final class ContractsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.ContractsViewModel";

  static ContractsViewModel keepFieldType;
}
