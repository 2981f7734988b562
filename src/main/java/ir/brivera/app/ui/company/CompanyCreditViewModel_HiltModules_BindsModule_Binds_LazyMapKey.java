package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyCreditViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyCreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompanyCreditViewModel keepFieldType;

  /**
   * Must equal the keyed class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyCreditViewModel";
}
