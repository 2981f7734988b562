/*
 * Registers RefundsViewModel with Hilt through two Dagger modules, both keyed lazily by its class:
 * BindsModule maps it as a ViewModel, and KeyModule stores the value true under the same key.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefundsViewModel_HiltModules {
  private RefundsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefundsViewModel.class)
    public abstract ViewModel binds(RefundsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefundsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
