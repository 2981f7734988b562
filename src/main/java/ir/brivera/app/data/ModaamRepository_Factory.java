/*
 * Builds a ModaamRepository for Dagger from a ModaamApi and an ApiCaller, each fetched from its
 * provider on every get call; SessionManager_Factory takes these same two types.
 */
package ir.brivera.app.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ApiCaller;
import ir.brivera.app.core.network.ModaamApi;

public final class ModaamRepository_Factory implements Factory<ModaamRepository> {
  private final Provider<ModaamApi> apiProvider;

  private final Provider<ApiCaller> callerProvider;

  private ModaamRepository_Factory(Provider<ModaamApi> apiProvider,
      Provider<ApiCaller> callerProvider) {
    this.apiProvider = apiProvider;
    this.callerProvider = callerProvider;
  }

  @Override
  public ModaamRepository get() {
    return newInstance(apiProvider.get(), callerProvider.get());
  }

  public static ModaamRepository_Factory create(Provider<ModaamApi> apiProvider,
      Provider<ApiCaller> callerProvider) {
    return new ModaamRepository_Factory(apiProvider, callerProvider);
  }

  /**
   * Direct path for callers that already hold both dependencies; the arguments go to the
   * constructor in api, caller order.
   */
  public static ModaamRepository newInstance(ModaamApi api, ApiCaller caller) {
    return new ModaamRepository(api, caller);
  }
}
