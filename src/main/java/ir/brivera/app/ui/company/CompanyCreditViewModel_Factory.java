/*
 * Produces CompanyCreditViewModel objects for Dagger. create captures a repository provider. get
 * resolves a repository from that provider on each call and forwards it to newInstance, which
 * constructs a new view model.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CompanyCreditViewModel_Factory implements Factory<CompanyCreditViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CompanyCreditViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyCreditViewModel get() {
    // Each call triggers a provider lookup, so the factory never caches either the repository or
    // the view model.
    return newInstance(repositoryProvider.get());
  }

  public static CompanyCreditViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new CompanyCreditViewModel_Factory(repositoryProvider);
  }

  public static CompanyCreditViewModel newInstance(ModaamRepository repository) {
    // Direct constructor call with a resolved repository; get relies on this, so a constructor
    // signature change must be mirrored here.
    return new CompanyCreditViewModel(repository);
  }
}
