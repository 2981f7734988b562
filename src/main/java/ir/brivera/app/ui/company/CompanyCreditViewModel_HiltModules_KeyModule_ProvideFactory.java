/*
 * Returns KeyModule's true marker for CompanyCreditViewModel through a Boolean factory. create
 * always yields the same object, which is built lazily by the nested holder class on its first
 * access.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CompanyCreditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyCreditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyCreditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompanyCreditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyCreditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
