package ir.brivera.app.ui.recharge;

public final class RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the key class referenced so it survives shrinking
  static RechargeViewModel keepFieldType;

  /**
   * Must match the key class name, same as the Binds key.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.recharge.RechargeViewModel";
}
