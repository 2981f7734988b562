/*
 * Keeps RefundViewModel's class name as a string key for the KeyModule map entry.
 */
package ir.brivera.app.ui.reseller;

public final class RefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RefundViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.RefundViewModel";
}
