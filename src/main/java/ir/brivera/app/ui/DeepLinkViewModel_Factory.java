/*
 * Creates a DeepLinkViewModel for Dagger. On each get it draws one DeepLinks from the stored
 * provider and passes it to the constructor through newInstance.
 */
package ir.brivera.app.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.links.DeepLinks;

public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  private final Provider<DeepLinks> linksProvider;

  private DeepLinkViewModel_Factory(Provider<DeepLinks> linksProvider) {
    this.linksProvider = linksProvider;
  }

  @Override
  public DeepLinkViewModel get() {
    return newInstance(linksProvider.get());
  }

  public static DeepLinkViewModel_Factory create(Provider<DeepLinks> linksProvider) {
    return new DeepLinkViewModel_Factory(linksProvider);
  }

  /**
   * Static path that builds the view model directly from a DeepLinks the caller already has.
   */
  public static DeepLinkViewModel newInstance(DeepLinks links) {
    return new DeepLinkViewModel(links);
  }
}
