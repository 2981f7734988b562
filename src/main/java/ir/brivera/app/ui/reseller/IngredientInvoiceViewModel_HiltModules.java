/*
 * Lists IngredientInvoiceViewModel in two Dagger maps keyed lazily by its class: the Binds entry
 * holds the view-model typed as ViewModel, and the KeyModule entry holds the constant true.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IngredientInvoiceViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body because Binds only maps the concrete type to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IngredientInvoiceViewModel.class)
    public abstract ViewModel binds(IngredientInvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IngredientInvoiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private IngredientInvoiceViewModel_HiltModules() {
  }
}
