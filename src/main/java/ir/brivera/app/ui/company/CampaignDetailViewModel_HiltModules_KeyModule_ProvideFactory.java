/*
 * Wraps KeyModule.provide for CampaignDetailViewModel as a Boolean factory. get boxes the result.
 * create hands out a single instance, which is created on first use through the nested holder
 * class's static initialization.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;

public final class CampaignDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CampaignDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CampaignDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CampaignDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
