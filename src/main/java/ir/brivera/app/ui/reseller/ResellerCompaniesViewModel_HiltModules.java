/*
 * Registers ResellerCompaniesViewModel with Hilt through two Dagger modules under one lazy class
 * key. BindsModule maps the view model as a ViewModel, and KeyModule stores the value true under
 * the same key.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResellerCompaniesViewModel_HiltModules {
  private ResellerCompaniesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResellerCompaniesViewModel.class)
    public abstract ViewModel binds(ResellerCompaniesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResellerCompaniesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
