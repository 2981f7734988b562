package ir.brivera.app.ui.rfids;

// Class name of the ViewModel bound under a lazy class key.
public final class RfidsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RfidsViewModel keepFieldType;

  /**
   * Must match RfidsViewModel's full class name character for character.
   */
  public static String lazyClassKeyName 
      = "ir.brivera.app.ui.rfids.RfidsViewModel";
}
