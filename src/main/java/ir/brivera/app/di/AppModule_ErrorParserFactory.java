/*
 * Provides the ErrorParser binding by calling the errorParser method on AppModule.INSTANCE with a
 * Json instance and ApiMessages, both drawn from providers each time get runs; ApiCaller_Factory
 * takes its ErrorParser through a provider of this type.
 */
package ir.brivera.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.brivera.app.core.network.ApiMessages;
import ir.brivera.app.core.network.ErrorParser;

import kotlinx.serialization.json.Json;

public final class AppModule_ErrorParserFactory implements Factory<ErrorParser> {
  private final Provider<Json> jsonProvider;

  private final Provider<ApiMessages> messagesProvider;

  private AppModule_ErrorParserFactory(Provider<Json> jsonProvider,
      Provider<ApiMessages> messagesProvider) {
    this.jsonProvider = jsonProvider;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ErrorParser get() {
    return errorParser(jsonProvider.get(), messagesProvider.get());
  }

  public static AppModule_ErrorParserFactory create(Provider<Json> jsonProvider,
      Provider<ApiMessages> messagesProvider) {
    return new AppModule_ErrorParserFactory(jsonProvider, messagesProvider);
  }

  public static ErrorParser errorParser(Json json, ApiMessages messages) {
    // Module results are null-checked before they are returned, so a module method that returns
    // null surfaces as an exception at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.errorParser(json, messages));
  }
}
