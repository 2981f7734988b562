/*
 * Exposes the constant true from KeyModule for CampaignsViewModel as a Boolean factory. A single
 * instance, created when the nested holder class is first loaded, is returned by every create
 * call.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CampaignsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CampaignsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CampaignsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CampaignsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
