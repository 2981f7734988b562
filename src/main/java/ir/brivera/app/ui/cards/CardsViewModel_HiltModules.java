/*
 * Registers CardsViewModel in two maps keyed lazily by class name. BindsModule maps that key to
 * the view model, upcast to ViewModel. KeyModule maps the same key to true, marking the class as
 * available for lookup by key.
 */
package ir.brivera.app.ui.cards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardsViewModel_HiltModules {
  private CardsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardsViewModel.class)
    public abstract ViewModel binds(CardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
