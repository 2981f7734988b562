/*
 * Adds CompanyLedgerViewModel to two maps keyed lazily by class name. BindsModule maps that key to
 * the view model upcast to ViewModel. KeyModule maps the same key to true, identifying the class
 * as a keyed view model.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompanyLedgerViewModel_HiltModules {
  private CompanyLedgerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompanyLedgerViewModel.class)
    public abstract ViewModel binds(CompanyLedgerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompanyLedgerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
