package ir.brivera.app.ui;

/**
 * Records the key entry's lazy map key as a class-name string.
 */
public final class DeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.DeepLinkViewModel";

  static DeepLinkViewModel keepFieldType;
}
