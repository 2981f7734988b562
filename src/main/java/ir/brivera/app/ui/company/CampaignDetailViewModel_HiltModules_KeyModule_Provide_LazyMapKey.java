package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CampaignDetailViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CampaignDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CampaignDetailViewModel keepFieldType;

  /**
   * Must match the class name string in the BindsModule key holder.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CampaignDetailViewModel";
}
