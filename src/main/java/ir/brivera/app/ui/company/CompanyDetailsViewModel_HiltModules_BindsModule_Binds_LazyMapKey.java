package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyDetailsViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompanyDetailsViewModel keepFieldType;

  /**
   * Must equal the keyed class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyDetailsViewModel";
}
