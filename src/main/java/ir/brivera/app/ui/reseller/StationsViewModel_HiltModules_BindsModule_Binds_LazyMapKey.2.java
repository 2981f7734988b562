package ir.brivera.app.ui.reseller;

// Class name of the ViewModel bound under a lazy class key.
public final class StationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StationsViewModel keepFieldType;

  /**
   * Must spell StationsViewModel's full class name exactly, since the map key is this string.
   */
  public static String lazyClassKeyName 
      = "ir.brivera.app.ui.reseller.StationsViewModel";
}
