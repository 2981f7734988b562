/*
 * Provides the OkHttpClient binding by passing an AuthInterceptor, fetched from its provider on
 * each get call, to the okHttpClient method on AppModule.INSTANCE.
 */
package ir.brivera.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.brivera.app.core.network.AuthInterceptor;

import okhttp3.OkHttpClient;

public final class AppModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authProvider;

  private AppModule_OkHttpClientFactory(Provider<AuthInterceptor> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(authProvider.get());
  }

  public static AppModule_OkHttpClientFactory create(Provider<AuthInterceptor> authProvider) {
    return new AppModule_OkHttpClientFactory(authProvider);
  }

  public static OkHttpClient okHttpClient(AuthInterceptor auth) {
    // The null check makes a missing client fail at this point; OkHttpClient is the type
    // AppModule_ApiFactory takes through its client provider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.okHttpClient(auth));
  }
}
