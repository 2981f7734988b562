/*
 * Creates InvoiceDetailViewModel objects for Dagger from a ModaamRepository provider and a
 * SavedStateHandle provider. create() keeps both providers; each get() reads one value from each
 * and passes them through newInstance to the constructor, so every call yields a new view model.
 */
package ir.brivera.app.ui.company;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class InvoiceDetailViewModel_Factory implements Factory<InvoiceDetailViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private InvoiceDetailViewModel_Factory(Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Nothing is cached here: a second get() runs both providers again and returns a distinct
   * instance.
   */
  @Override
  public InvoiceDetailViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static InvoiceDetailViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InvoiceDetailViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static InvoiceDetailViewModel newInstance(ModaamRepository repository,
      SavedStateHandle savedState) {
    return new InvoiceDetailViewModel(repository, savedState);
  }
}
