/*
 * Serves KeyModule's constant true as a Dagger Factory; the one instance returned by create()
 * needs no state, since get() just calls the static provide().
 */
package ir.brivera.app.ui.reseller;

import dagger.internal.Factory;

public final class IngredientInvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IngredientInvoicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IngredientInvoicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder gives lazy one-time creation of the instance through class initialization.
   */
  private static final class InstanceHolder {
    static final IngredientInvoicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IngredientInvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
