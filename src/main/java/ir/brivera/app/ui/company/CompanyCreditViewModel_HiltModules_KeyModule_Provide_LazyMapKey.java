package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CompanyCreditViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CompanyCreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CompanyCreditViewModel keepFieldType;

  /**
   * Must match the BindsModule key holder's class name string.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CompanyCreditViewModel";
}
