/*
 * Registers the recharge view model in two class-keyed maps: once as a true flag and once bound as
 * a ViewModel.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Modules classes to contribute entries to the map
public final class CompanyRechargeViewModel_HiltModules {
  /**
   * The constructor is private, so the holder can't be instantiated; it only nests the modules.
   */
  private CompanyRechargeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyRechargeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    /**
     * This module is abstract and never instantiated; Dagger reads only its declarations.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyRechargeViewModel.class)
    public abstract ViewModel binds(CompanyRechargeViewModel vm);
  }
}
