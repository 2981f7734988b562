/*
 * Adds the employee charge view model to two maps keyed by its class: a true-valued marker and a
 * binding as a ViewModel.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Modules classes to contribute entries to the map
public final class EmployeeChargeViewModel_HiltModules {
  /**
   * The constructor is private; the class only groups the two nested modules.
   */
  private EmployeeChargeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmployeeChargeViewModel.class)
    public static boolean provide() {
      // The value never varies; the key is what the map entry records.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmployeeChargeViewModel.class)
    public abstract ViewModel binds(EmployeeChargeViewModel vm);
  }
}
