/*
 * Exposes KeyModule's true flag as a Dagger Factory: create() returns one shared stateless
 * instance, and get() boxes the result of the static provide().
 */
package ir.brivera.app.ui.orders;

import dagger.internal.Factory;

public final class OrdersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrdersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrdersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building that single instance until create() first runs.
   */
  private static final class InstanceHolder {
    static final OrdersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrdersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
