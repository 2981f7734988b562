/*
 * Holds SettlementViewModel's fully qualified name as the string form of the BindsModule map key.
 */
package ir.brivera.app.ui.reseller;

public final class SettlementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettlementViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.SettlementViewModel";
}
