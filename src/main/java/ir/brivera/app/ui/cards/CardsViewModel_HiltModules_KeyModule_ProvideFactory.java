/*
 * Serves KeyModule's true marker for CardsViewModel as a Boolean factory. create always returns
 * one shared instance, which is held in a nested class that the JVM initializes on first access.
 */
package ir.brivera.app.ui.cards;

import dagger.internal.Factory;

public final class CardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
