package ir.brivera.app.ui.cards;

/**
 * Refers to the key type {@link CardsViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CardsViewModel keepFieldType;

  /**
   * Must equal the keyed class's fully qualified name, or lookups miss.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.cards.CardsViewModel";
}
