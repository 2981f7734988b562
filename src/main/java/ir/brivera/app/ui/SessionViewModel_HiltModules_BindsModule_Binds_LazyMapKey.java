package ir.brivera.app.ui;

/**
 * Keeps the binds entry's lazy map key as a class-name string.
 */
public final class SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.SessionViewModel";

  static SessionViewModel keepFieldType;
}
