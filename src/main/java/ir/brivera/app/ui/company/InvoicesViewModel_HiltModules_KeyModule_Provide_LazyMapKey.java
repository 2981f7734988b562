package ir.brivera.app.ui.company;

/**
 * Holds the lazy class key name for {@link InvoicesViewModel} used by
 * {@link InvoicesViewModel_HiltModules.KeyModule#provide}.
 */
public final class InvoicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The lazy class name to use as the map key for type {@link InvoicesViewModel}.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.InvoicesViewModel";

  /**
   * A reference to the type {@link InvoicesViewModel}.
   */
  static InvoicesViewModel keepFieldType;
}
