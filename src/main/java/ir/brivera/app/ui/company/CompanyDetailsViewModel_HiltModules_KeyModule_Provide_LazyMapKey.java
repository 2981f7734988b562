package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyDetailsViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CompanyDetailsViewModel keepFieldType;

  /**
   * Must match the BindsModule key holder's class name string.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyDetailsViewModel";
}
