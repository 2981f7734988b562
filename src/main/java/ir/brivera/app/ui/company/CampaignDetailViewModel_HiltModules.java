/*
 * Adds CampaignDetailViewModel to two multibinding maps keyed lazily by class name. BindsModule
 * binds the view model under that key as a ViewModel. KeyModule contributes true under the same
 * key to mark it as a keyed view model.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CampaignDetailViewModel_HiltModules {
  private CampaignDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CampaignDetailViewModel.class)
    public abstract ViewModel binds(CampaignDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CampaignDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
