/*
 * Registers CampaignsViewModel under a lazy class-name key in two maps. BindsModule exposes the
 * view model as a ViewModel for that key. KeyModule stores true for the same key as a marker
 * entry.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CampaignsViewModel_HiltModules {
  private CampaignsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CampaignsViewModel.class)
    public abstract ViewModel binds(CampaignsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CampaignsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
