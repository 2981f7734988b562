/*
 * Provides the ModaamApi binding by calling the api method on AppModule.INSTANCE with an
 * OkHttpClient and a Json instance, both resolved from providers on each get call.
 */
package ir.brivera.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ModaamApi;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class AppModule_ApiFactory implements Factory<ModaamApi> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Json> jsonProvider;

  private AppModule_ApiFactory(Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider) {
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ModaamApi get() {
    return api(clientProvider.get(), jsonProvider.get());
  }

  public static AppModule_ApiFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Json> jsonProvider) {
    return new AppModule_ApiFactory(clientProvider, jsonProvider);
  }

  public static ModaamApi api(OkHttpClient client, Json json) {
    // checkNotNullFromProvides turns a null from the module method into an immediate exception, so
    // a null ModaamApi never enters the graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.api(client, json));
  }
}
