/*
 * Puts StationViewModel into two Dagger map multibindings under the same lazy class key: KeyModule
 * adds a true entry for it, and BindsModule maps that key to the view model typed as ViewModel.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationViewModel_HiltModules {
  /**
   * The private constructor means the outer holder class is never instantiated.
   */
  private StationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationViewModel.class)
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
    @LazyClassKey(StationViewModel.class)
    public abstract ViewModel binds(StationViewModel vm);
  }
}
