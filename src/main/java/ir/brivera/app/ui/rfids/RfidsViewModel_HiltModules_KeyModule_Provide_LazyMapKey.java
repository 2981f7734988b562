package ir.brivera.app.ui.rfids;

// Class name of the ViewModel bound under a lazy class key.
public final class RfidsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RfidsViewModel keepFieldType;

  /**
   * Must equal RfidsViewModel's full class name, or its map entry is not matched.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.rfids.RfidsViewModel";
}
