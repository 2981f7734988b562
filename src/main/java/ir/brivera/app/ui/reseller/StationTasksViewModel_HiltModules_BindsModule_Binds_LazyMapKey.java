/*
 * Holds StationTasksViewModel's fully qualified name as the string form of the BindsModule map
 * key.
 */
package ir.brivera.app.ui.reseller;

public final class StationTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StationTasksViewModel keepFieldType;

  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.StationTasksViewModel";
}
