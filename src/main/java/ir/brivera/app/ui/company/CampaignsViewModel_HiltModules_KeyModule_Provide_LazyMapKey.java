package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CampaignsViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CampaignsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CampaignsViewModel keepFieldType;

  /**
   * Must match the BindsModule key holder's class name string.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CampaignsViewModel";
}
