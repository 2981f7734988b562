/*
 * Registers GroupChargeViewModel in two Dagger multibinding maps under a lazy class key: KeyModule
 * puts a constant true entry for that key, and BindsModule maps the same key to the view model as
 * a ViewModel.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GroupChargeViewModel_HiltModules {
  private GroupChargeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GroupChargeViewModel.class)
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
    @LazyClassKey(GroupChargeViewModel.class)
    public abstract ViewModel binds(GroupChargeViewModel vm);
  }
}
