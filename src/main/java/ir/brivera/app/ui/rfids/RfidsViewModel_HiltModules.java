/*
 * Registers RfidsViewModel in two class-keyed multibinding maps: BindsModule maps the class to the
 * injected instance as a ViewModel, and KeyModule maps the same class to true.
 */
package ir.brivera.app.ui.rfids;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RfidsViewModel_HiltModules {
  private RfidsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RfidsViewModel.class)
    public abstract ViewModel binds(RfidsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RfidsViewModel.class)
    public static boolean provide() {
      // Always true, so entries in this map differ only by key.
      return true;
    }
  }
}
