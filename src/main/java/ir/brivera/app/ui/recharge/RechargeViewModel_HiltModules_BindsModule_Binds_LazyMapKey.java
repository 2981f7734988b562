package ir.brivera.app.ui.recharge;

public final class RechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the key class referenced so it survives shrinking
  static RechargeViewModel keepFieldType;

  /**
   * Must equal the key class's fully qualified name exactly, or lookup fails.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.recharge.RechargeViewModel";
}
