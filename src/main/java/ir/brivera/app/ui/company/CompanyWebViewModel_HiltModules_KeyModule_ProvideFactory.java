/*
 * Serves the web key module's constant true through Dagger's Factory interface; create always
 * returns the same factory.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CompanyWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyWebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily by the holder class, on the first reference to it.
     */
    static final CompanyWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
