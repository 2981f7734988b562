/*
 * Registers InvoicesViewModel under a lazy class key in two Dagger maps: KeyModule adds a constant
 * true marker for the key, and BindsModule maps that key to the view model typed as ViewModel.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoicesViewModel_HiltModules {
  private InvoicesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no data beyond marking that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InvoicesViewModel.class)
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
    @LazyClassKey(InvoicesViewModel.class)
    public abstract ViewModel binds(InvoicesViewModel vm);
  }
}
