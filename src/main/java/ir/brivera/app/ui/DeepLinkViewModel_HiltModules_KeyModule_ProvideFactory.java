package ir.brivera.app.ui;

import dagger.internal.Factory;

/**
 * Supplies KeyModule's true flag through a Factory interface. create always returns the same
 * shared instance, and get boxes the flag on each call.
 */
public final class DeepLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeepLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeepLinkViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads only when create first runs, so the single instance is built lazily
   * with the class-loading guarantee.
   */
  private static final class InstanceHolder {
    static final DeepLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeepLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
