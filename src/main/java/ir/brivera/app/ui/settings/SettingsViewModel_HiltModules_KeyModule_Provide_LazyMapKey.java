package ir.brivera.app.ui.settings;

// Class name of the ViewModel bound under a lazy class key.
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingsViewModel keepFieldType;

  /**
   * Must equal SettingsViewModel's full class name, or its map entry is not matched.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.settings.SettingsViewModel";
}
