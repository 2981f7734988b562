/*
 * Places CompanyDashboardViewModel in two maps keyed lazily by class name. BindsModule supplies
 * the view model as a ViewModel for that key. KeyModule supplies true under the same key,
 * recording the class as a keyed view model.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompanyDashboardViewModel_HiltModules {
  private CompanyDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyDashboardViewModel.class)
    public abstract ViewModel binds(CompanyDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyDashboardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
