package ir.brivera.app.ui.home;

/**
 * Holds the lazy class key name for {@link HomeViewModel} used by
 * {@link HomeViewModel_HiltModules.BindsModule#binds}.
 */
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The lazy class name to use as the map key for type {@link HomeViewModel}.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.home.HomeViewModel";

  /**
   * A reference to the type {@link HomeViewModel}.
   */
  static HomeViewModel keepFieldType;
}
