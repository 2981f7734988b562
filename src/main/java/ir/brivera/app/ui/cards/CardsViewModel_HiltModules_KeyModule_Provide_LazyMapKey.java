package ir.brivera.app.ui.cards;

/**
 * Refers to the key type {@link CardsViewModel} of a Dagger {@code @IntoMap} contribution.
 */
public final class CardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CardsViewModel keepFieldType;

  /**
   * Must stay equal to the class name string in the BindsModule key holder.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.cards.CardsViewModel";
}
