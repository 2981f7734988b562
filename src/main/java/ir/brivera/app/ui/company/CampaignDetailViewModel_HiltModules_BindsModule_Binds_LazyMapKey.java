package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CampaignDetailViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CampaignDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CampaignDetailViewModel keepFieldType;

  /**
   * Must match the keyed class's fully qualified name exactly, or the map lookup fails.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CampaignDetailViewModel";
}
