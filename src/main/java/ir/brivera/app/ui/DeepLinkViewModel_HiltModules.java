/*
 * Registers DeepLinkViewModel in two Dagger maps keyed lazily by its class. BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package ir.brivera.app.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeepLinkViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private DeepLinkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeepLinkViewModel.class)
    public abstract ViewModel binds(DeepLinkViewModel arg0);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeepLinkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
