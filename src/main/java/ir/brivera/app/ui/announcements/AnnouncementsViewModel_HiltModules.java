/*
 * Registers AnnouncementsViewModel in two Dagger maps keyed lazily by its class. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps the same key to a true flag.
 */
package ir.brivera.app.ui.announcements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnnouncementsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of the two nested modules from being instantiated
   * outside this class.
   */
  private AnnouncementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnnouncementsViewModel.class)
    public abstract ViewModel binds(AnnouncementsViewModel arg0);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnnouncementsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
