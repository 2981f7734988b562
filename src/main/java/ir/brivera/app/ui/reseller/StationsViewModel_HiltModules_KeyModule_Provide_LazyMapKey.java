/*
 * Holds StationsViewModel's fully qualified name as the string form of the KeyModule map key.
 */
package ir.brivera.app.ui.reseller;

public final class StationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StationsViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.StationsViewModel";
}
