package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyDashboardViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CompanyDashboardViewModel keepFieldType;

  /**
   * Must match the BindsModule key holder's class name string.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyDashboardViewModel";
}
