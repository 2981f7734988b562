/*
 * Provides ApiMessages by handing the Context from its provider to the apiMessages method on
 * AppModule.INSTANCE on each get call.
 */
package ir.brivera.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ApiMessages;

public final class AppModule_ApiMessagesFactory implements Factory<ApiMessages> {
  private final Provider<Context> contextProvider;

  private AppModule_ApiMessagesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiMessages get() {
    return apiMessages(contextProvider.get());
  }

  public static AppModule_ApiMessagesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ApiMessagesFactory(contextProvider);
  }

  public static ApiMessages apiMessages(Context context) {
    // A null return from the module method fails here with an exception instead of reaching
    // consumers such as the ErrorParser factory in this package.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.apiMessages(context));
  }
}
