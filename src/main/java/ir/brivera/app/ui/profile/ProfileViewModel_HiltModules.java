/*
 * Puts ProfileViewModel into two Dagger maps keyed lazily by its class, mapping the key to the
 * view-model as a ViewModel in one map and to a constant true in the other.
 */
package ir.brivera.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method is never run; Binds makes Dagger hand out the ProfileViewModel instance
     * as the ViewModel map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private ProfileViewModel_HiltModules() {
  }
}
