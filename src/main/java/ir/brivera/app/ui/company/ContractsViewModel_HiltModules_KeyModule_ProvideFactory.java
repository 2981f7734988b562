/*
 * Wraps the contracts key module's constant true as a Dagger factory; create hands out one shared
 * instance.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class ContractsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into a Boolean for the Factory interface.
    return provide();
  }

  public static ContractsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContractsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
