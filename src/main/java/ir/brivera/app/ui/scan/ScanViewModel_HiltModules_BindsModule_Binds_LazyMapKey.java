package ir.brivera.app.ui.scan;

// Class name of the ViewModel bound under a lazy class key.
public final class ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ScanViewModel keepFieldType;

  /**
   * Must spell ScanViewModel's full class name exactly, since the map key is this string.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.scan.ScanViewModel";
}
