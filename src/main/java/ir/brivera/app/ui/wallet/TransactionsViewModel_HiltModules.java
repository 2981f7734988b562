/*
 * Registers TransactionsViewModel in two Hilt view-model maps keyed by its class. BindsModule
 * binds the key to the view model instance, and KeyModule binds the same key to a constant true.
 */
package ir.brivera.app.ui.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionsViewModel_HiltModules {
  private TransactionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionsViewModel.class)
    public abstract ViewModel binds(TransactionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionsViewModel.class)
    public static boolean provide() {
      // The value is always true, so the entry's presence under this key carries the information
      // rather than its boolean value.
      return true;
    }
  }
}
