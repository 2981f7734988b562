/*
 * Holds SettlementsViewModel's fully qualified name as the string form of the BindsModule map key.
 */
package ir.brivera.app.ui.reseller;

public final class SettlementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettlementsViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.SettlementsViewModel";
}
