package ir.brivera.app.ui.settings;

// Class name of the ViewModel bound under a lazy class key.
public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  /**
   * Must spell SettingsViewModel's full class name exactly, since the map key is this string.
   */
  public static String lazyClassKeyName 
      = "ir.brivera.app.ui.settings.SettingsViewModel";
}
