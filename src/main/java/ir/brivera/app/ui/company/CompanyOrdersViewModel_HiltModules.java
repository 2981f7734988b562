/*
 * Contributes two map entries keyed by the order view model's class: a constant true marker, and a
 * binding of the view model as a ViewModel.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

// Modules classes to contribute entries to the map
public final class CompanyOrdersViewModel_HiltModules {
  private CompanyOrdersViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyOrdersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method is abstract with no body, so Dagger supplies the argument from the view model's
     * own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CompanyOrdersViewModel.class)
    public abstract ViewModel binds(CompanyOrdersViewModel vm);
  }
}
