/*
 * Keeps RefundsViewModel's class name as a string key for the BindsModule map entry.
 */
package ir.brivera.app.ui.reseller;

public final class RefundsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RefundsViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.RefundsViewModel";
}
