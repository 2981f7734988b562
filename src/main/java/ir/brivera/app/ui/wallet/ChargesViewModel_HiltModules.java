/*
 * Registers ChargesViewModel in two Hilt view-model maps under the same lazy class key.
 * BindsModule maps the key to the view model, and KeyModule maps it to true.
 */
package ir.brivera.app.ui.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChargesViewModel_HiltModules {
  private ChargesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChargesViewModel.class)
    public abstract ViewModel binds(ChargesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChargesViewModel.class)
    public static boolean provide() {
      // The value is the constant true, so the map entry's key carries the information rather than
      // its value.
      return true;
    }
  }
}
