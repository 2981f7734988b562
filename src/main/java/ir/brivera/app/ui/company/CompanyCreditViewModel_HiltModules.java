/*
 * Contributes CompanyCreditViewModel to two maps whose keys are lazy class names. BindsModule maps
 * the key to the view model typed as ViewModel. KeyModule maps the same key to true, flagging the
 * class as keyed.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompanyCreditViewModel_HiltModules {
  private CompanyCreditViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyCreditViewModel.class)
    public abstract ViewModel binds(CompanyCreditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyCreditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
