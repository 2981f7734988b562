/*
 * Holds ResellerOrdersViewModel's fully qualified name as the string form of the KeyModule map
 * key.
 */
package ir.brivera.app.ui.reseller;

public final class ResellerOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResellerOrdersViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.ResellerOrdersViewModel";
}
