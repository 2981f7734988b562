/*
 * Adds InvoiceDetailViewModel to two Dagger maps keyed lazily by its class: KeyModule contributes
 * a constant true marker and BindsModule binds the view model itself as a ViewModel value.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceDetailViewModel_HiltModules {
  private InvoiceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InvoiceDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic; Dagger supplies the argument through
     * InvoiceDetailViewModel's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InvoiceDetailViewModel.class)
    public abstract ViewModel binds(InvoiceDetailViewModel vm);
  }
}
