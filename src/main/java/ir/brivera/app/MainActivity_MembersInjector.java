/*
 * Fills MainActivity's deepLinks field from a Dagger provider: create wraps the provider, and
 * injectMembers passes the provider's value to injectDeepLinks.
 */
package ir.brivera.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ir.brivera.app.core.links.DeepLinks;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DeepLinks> deepLinksProvider;

  private MainActivity_MembersInjector(Provider<DeepLinks> deepLinksProvider) {
    this.deepLinksProvider = deepLinksProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is queried on every injection, so whether instances share one DeepLinks depends
    // on the provider.
    injectDeepLinks(instance, deepLinksProvider.get());
  }

  public static MembersInjector<MainActivity> create(Provider<DeepLinks> deepLinksProvider) {
    return new MainActivity_MembersInjector(deepLinksProvider);
  }

  /**
   * This assigns the field directly, so deepLinks must stay non-private in MainActivity.
   */
  public static void injectDeepLinks(MainActivity instance, DeepLinks deepLinks) {
    instance.deepLinks = deepLinks;
  }
}
