/*
 * Builds CardsViewModel objects for Dagger. create wraps a repository provider, and each get call
 * pulls a repository from that provider and passes it to newInstance, which constructs a new view
 * model every time.
 */
package ir.brivera.app.ui.cards;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CardsViewModel_Factory implements Factory<CardsViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CardsViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardsViewModel get() {
    // The provider is queried on every call, so each new view model receives whatever repository
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CardsViewModel_Factory create(Provider<ModaamRepository> repositoryProvider) {
    return new CardsViewModel_Factory(repositoryProvider);
  }

  public static CardsViewModel newInstance(ModaamRepository repository) {
    return new CardsViewModel(repository);
  }
}
