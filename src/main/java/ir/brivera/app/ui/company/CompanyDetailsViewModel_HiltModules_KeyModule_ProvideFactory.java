/*
 * Provides KeyModule's true flag for CompanyDetailsViewModel as a Boolean factory. create returns
 * one shared instance, which is initialized lazily through the nested holder class when that class
 * is first touched.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CompanyDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompanyDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
