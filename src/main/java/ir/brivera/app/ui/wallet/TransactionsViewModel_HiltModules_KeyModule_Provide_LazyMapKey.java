package ir.brivera.app.ui.wallet;

/**
 * Holds the class name used as the lazy map key for {@link TransactionsViewModel}.
 */
public final class TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name, which is the map key.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.wallet.TransactionsViewModel";

  static TransactionsViewModel keepFieldType;
}
