/*
 * Puts the web view model into two maps keyed by its class: a constant true flag and a ViewModel
 * binding.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Modules classes to contribute entries to the map
public final class CompanyWebViewModel_HiltModules {
  private CompanyWebViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyWebViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyWebViewModel.class)
    public abstract ViewModel binds(CompanyWebViewModel vm);
  }
}
