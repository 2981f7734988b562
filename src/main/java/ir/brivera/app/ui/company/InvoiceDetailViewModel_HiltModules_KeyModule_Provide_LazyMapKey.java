package ir.brivera.app.ui.company;

/**
 * Holds the lazy class key name for {@link InvoiceDetailViewModel} used by
 * {@link InvoiceDetailViewModel_HiltModules.KeyModule#provide}.
 */
public final class InvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The lazy class name to use as the map key for type {@link InvoiceDetailViewModel}.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.InvoiceDetailViewModel";

  /**
   * A reference to the type {@link InvoiceDetailViewModel}.
   */
  static InvoiceDetailViewModel keepFieldType;
}
