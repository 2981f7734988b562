package ir.brivera.app.ui.scan;

// Class name of the ViewModel bound under a lazy class key.
public final class ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ScanViewModel keepFieldType;

  /**
   * Must equal ScanViewModel's full class name, or its map entry is not matched.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.scan.ScanViewModel";
}
