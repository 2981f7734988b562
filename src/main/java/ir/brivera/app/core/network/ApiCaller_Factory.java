/*
 * Builds an ApiCaller for Dagger, pulling the ErrorParser from its provider on each get call, so
 * the factory itself never holds a parser.
 */
package ir.brivera.app.core.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiCaller_Factory implements Factory<ApiCaller> {
  private final Provider<ErrorParser> errorsProvider;

  private ApiCaller_Factory(Provider<ErrorParser> errorsProvider) {
    this.errorsProvider = errorsProvider;
  }

  @Override
  public ApiCaller get() {
    return newInstance(errorsProvider.get());
  }

  public static ApiCaller_Factory create(Provider<ErrorParser> errorsProvider) {
    return new ApiCaller_Factory(errorsProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already hold an
   * ErrorParser.
   */
  public static ApiCaller newInstance(ErrorParser errors) {
    return new ApiCaller(errors);
  }
}
