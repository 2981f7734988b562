package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyLedgerViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyLedgerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompanyLedgerViewModel keepFieldType;

  /**
   * Must equal the keyed class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyLedgerViewModel";
}
