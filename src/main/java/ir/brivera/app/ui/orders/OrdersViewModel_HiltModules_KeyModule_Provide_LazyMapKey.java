package ir.brivera.app.ui.orders;

public final class OrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the key class referenced so it survives shrinking
  static OrdersViewModel keepFieldType;

  /**
   * Must match the key class name, same as the Binds key.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.orders.OrdersViewModel";
}
