package ir.brivera.app.ui.company;

/**
 * Holds the lazy class key name for {@link GroupChargeViewModel} used by
 * {@link GroupChargeViewModel_HiltModules.BindsModule#binds}.
 */
public final class GroupChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The lazy class name to use as the map key for type {@link GroupChargeViewModel}.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.GroupChargeViewModel";

  /**
   * A reference to the type {@link GroupChargeViewModel}.
   */
  static GroupChargeViewModel keepFieldType;
}
