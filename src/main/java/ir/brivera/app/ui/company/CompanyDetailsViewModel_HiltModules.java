/*
 * Registers CompanyDetailsViewModel under a lazy class-name key in two multibinding maps.
 * BindsModule binds the view model as a ViewModel. KeyModule adds the value true for the same key,
 * marking the class as available by key.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompanyDetailsViewModel_HiltModules {
  private CompanyDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyDetailsViewModel.class)
    public abstract ViewModel binds(CompanyDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
