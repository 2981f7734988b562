/*
 * Puts StationsViewModel into two Dagger map multibindings under the same lazy class key:
 * KeyModule adds a true entry for it, and BindsModule maps that key to the view model typed as
 * ViewModel.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationsViewModel_HiltModules {
  /**
   * The private constructor means the outer holder class is never instantiated.
   */
  private StationsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StationsViewModel.class)
    public abstract ViewModel binds(StationsViewModel vm);
  }
}
