/*
 * Adds OrdersViewModel to two Dagger multibinding maps under a lazy class key: one entry binds the
 * view-model as a ViewModel, and the other maps the same key to true.
 */
package ir.brivera.app.ui.orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrdersViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the concrete type as ViewModel, so this abstract method is never called.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrdersViewModel.class)
    public abstract ViewModel binds(OrdersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrdersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  private OrdersViewModel_HiltModules() {
  }
}
