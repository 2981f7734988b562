/*
 * Builds an AccountHints for Dagger from an Android Context, which is fetched from its provider on
 * each get call and handed to the AccountHints constructor.
 */
package ir.brivera.app.core.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountHints_Factory implements Factory<AccountHints> {
  private final Provider<Context> contextProvider;

  private AccountHints_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountHints get() {
    return newInstance(contextProvider.get());
  }

  public static AccountHints_Factory create(Provider<Context> contextProvider) {
    return new AccountHints_Factory(contextProvider);
  }

  /**
   * Use this when a Context is already in hand; it does no provider lookup.
   */
  public static AccountHints newInstance(Context context) {
    return new AccountHints(context);
  }
}
