/*
 * Creates recharge view models for Dagger. Each one is built from a repository obtained from the
 * stored provider on every get call.
 */
package ir.brivera.app.ui.company;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.data.ModaamRepository;

public final class CompanyRechargeViewModel_Factory implements Factory<CompanyRechargeViewModel> {
  private final Provider<ModaamRepository> repositoryProvider;

  private CompanyRechargeViewModel_Factory(Provider<ModaamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyRechargeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the key factories, nothing here is shared.
   */
  public static CompanyRechargeViewModel_Factory create(
      Provider<ModaamRepository> repositoryProvider) {
    return new CompanyRechargeViewModel_Factory(repositoryProvider);
  }

  public static CompanyRechargeViewModel newInstance(ModaamRepository repository) {
    // Builds the view model without going through providers, for a caller that already has a
    // repository.
    return new CompanyRechargeViewModel(repository);
  }
}
