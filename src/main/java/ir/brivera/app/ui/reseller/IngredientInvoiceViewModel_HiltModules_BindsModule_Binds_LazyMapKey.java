package ir.brivera.app.ui.reseller;

public final class IngredientInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the key class referenced so it survives shrinking
  static IngredientInvoiceViewModel keepFieldType;

  /**
   * Must equal the key class's fully qualified name exactly, or lookup fails.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.reseller.IngredientInvoiceViewModel";
}
