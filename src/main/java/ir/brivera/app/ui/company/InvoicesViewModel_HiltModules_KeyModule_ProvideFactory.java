/*
 * Wraps InvoicesViewModel's KeyModule.provide() as a Dagger Factory<Boolean> that always yields
 * true; create() reuses one instance.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class InvoicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvoicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvoicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, which JVM class
   * initialization makes thread-safe.
   */
  private static final class InstanceHolder {
    static final InvoicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
