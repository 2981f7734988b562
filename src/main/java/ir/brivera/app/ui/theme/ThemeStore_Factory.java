/*
 * Builds ThemeStore objects for Dagger: get asks the stored Context provider for a value on every
 * call and passes it to newInstance, which calls the constructor directly.
 */
package ir.brivera.app.ui.theme;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeStore_Factory implements Factory<ThemeStore> {
  private final Provider<Context> contextProvider;

  private ThemeStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeStore get() {
    // Nothing is cached here, so each call makes a new ThemeStore from whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static ThemeStore_Factory create(Provider<Context> contextProvider) {
    return new ThemeStore_Factory(contextProvider);
  }

  public static ThemeStore newInstance(Context context) {
    return new ThemeStore(context);
  }
}
