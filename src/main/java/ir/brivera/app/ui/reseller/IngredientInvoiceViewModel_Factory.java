/*
 * Creates IngredientInvoiceViewModel for Dagger from a ModaamRepository provider and a
 * SavedStateHandle provider; each get() pulls one value from each and passes them to newInstance.
 */
package ir.brivera.app.ui.reseller;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class IngredientInvoiceViewModel_Factory implements Factory<IngredientInvoiceViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  /**
   * Read once per get() and never stored, so each new view-model receives whatever handle the
   * provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private IngredientInvoiceViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IngredientInvoiceViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static IngredientInvoiceViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IngredientInvoiceViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path from already-resolved dependencies, in which the providers take no
   * part.
   */
  public static IngredientInvoiceViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedStateHandle) {
    return new IngredientInvoiceViewModel(repository, savedStateHandle);
  }
}
