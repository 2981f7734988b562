/*
 * Registers ResellerAnnouncementsViewModel with Hilt through two Dagger modules that share one
 * lazy class key. BindsModule puts the view model into the map of ViewModel, and KeyModule places
 * the value true under that key.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResellerAnnouncementsViewModel_HiltModules {
  private ResellerAnnouncementsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResellerAnnouncementsViewModel.class)
    public abstract ViewModel binds(ResellerAnnouncementsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResellerAnnouncementsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
