package ir.brivera.app.ui.company;

/**
 * Refers to the key type {@link CampaignsViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CampaignsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CampaignsViewModel keepFieldType;

  /**
   * Must equal the keyed class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.company.CampaignsViewModel";
}
