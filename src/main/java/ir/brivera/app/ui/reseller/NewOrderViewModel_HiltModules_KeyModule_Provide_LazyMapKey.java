package ir.brivera.app.ui.reseller;

public final class NewOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the key class referenced so it survives shrinking
  static NewOrderViewModel keepFieldType;

  /**
   * Must match the key class name, same as the Binds key.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.NewOrderViewModel";
}
