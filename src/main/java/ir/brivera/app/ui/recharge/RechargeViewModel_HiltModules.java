/*
 * Registers RechargeViewModel under one lazy class key in two Dagger maps: BindsModule supplies
 * the view-model as a ViewModel value, and KeyModule supplies a true flag.
 */
package ir.brivera.app.ui.recharge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RechargeViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds aliases RechargeViewModel as ViewModel, so no body or instance creation lives here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RechargeViewModel.class)
    public abstract ViewModel binds(RechargeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RechargeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private RechargeViewModel_HiltModules() {
  }
}
