package ir.brivera.app.ui.reseller;

// Class name of the ViewModel bound under a lazy class key.
public final class StationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StationsViewModel keepFieldType;

  /**
   * Must equal StationsViewModel's full class name, or its map entry is not matched.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.StationsViewModel";
}
