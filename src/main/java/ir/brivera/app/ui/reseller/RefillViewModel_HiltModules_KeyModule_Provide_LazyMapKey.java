/*
 * Holds RefillViewModel's class name as a string, used as the lazy map key of its key module.
 */
package ir.brivera.app.ui.reseller;

public final class RefillViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RefillViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.RefillViewModel";
}
