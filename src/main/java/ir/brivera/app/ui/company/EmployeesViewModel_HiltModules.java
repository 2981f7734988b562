/*
 * Contributes the employees view model to two class-keyed maps: once as a constant true and once
 * bound as a ViewModel.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Modules classes to contribute entries to the map
public final class EmployeesViewModel_HiltModules {
  private EmployeesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmployeesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding by supertype lets the map hold the view model under ViewModel without a cast.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmployeesViewModel.class)
    public abstract ViewModel binds(EmployeesViewModel vm);
  }
}
