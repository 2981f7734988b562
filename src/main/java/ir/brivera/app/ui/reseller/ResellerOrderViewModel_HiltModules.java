/*
 * Registers ResellerOrderViewModel with Hilt through two Dagger modules that share one lazy class
 * key. BindsModule maps the view model as a ViewModel, and KeyModule stores the value true under
 * the same key.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResellerOrderViewModel_HiltModules {
  private ResellerOrderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResellerOrderViewModel.class)
    public abstract ViewModel binds(ResellerOrderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResellerOrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
