/*
 * Registers ResellerDashboardViewModel with Hilt through two Dagger modules keyed lazily by its
 * class. BindsModule puts the view model into the map of ViewModel, and KeyModule puts the value
 * true under the same key.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResellerDashboardViewModel_HiltModules {
  private ResellerDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResellerDashboardViewModel.class)
    public abstract ViewModel binds(ResellerDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResellerDashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
