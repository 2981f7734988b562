/*
 * Supplies the contracts view model's entries for two class-keyed maps: a true marker from
 * KeyModule and a ViewModel binding from BindsModule.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Modules classes to contribute entries to the map
public final class ContractsViewModel_HiltModules {
  private ContractsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContractsViewModel.class)
    public static boolean provide() {
      // The value is fixed at true, so only the key tells the entries apart.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    /**
     * A private constructor on an abstract class blocks subclassing from outside it.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContractsViewModel.class)
    public abstract ViewModel binds(ContractsViewModel vm);
  }
}
