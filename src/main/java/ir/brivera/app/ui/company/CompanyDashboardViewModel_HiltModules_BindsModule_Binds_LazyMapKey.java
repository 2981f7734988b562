package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyDashboardViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CompanyDashboardViewModel keepFieldType;

  /**
   * Must equal the keyed class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyDashboardViewModel";
}
