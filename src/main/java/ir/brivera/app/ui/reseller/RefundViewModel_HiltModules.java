/*
 * Registers RefundViewModel with Hilt through two Dagger modules, both keyed lazily by its class:
 * BindsModule puts the view model into a map of ViewModel, and KeyModule puts the value true under
 * the same key.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefundViewModel_HiltModules {
  private RefundViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefundViewModel.class)
    public abstract ViewModel binds(RefundViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefundViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
