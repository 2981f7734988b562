/*
 * Builds SettingsViewModel objects: create() stores a ThemeStore provider, and each get() fetches
 * a store from it and hands it to newInstance, which calls the constructor.
 */
package ir.brivera.app.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.ui.theme.ThemeStore;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<ThemeStore> themesProvider;

  private SettingsViewModel_Factory(Provider<ThemeStore> themesProvider) {
    this.themesProvider = themesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // A new view model is built per call; none is cached here.
    return newInstance(themesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ThemeStore> themesProvider) {
    return new SettingsViewModel_Factory(themesProvider);
  }

  public static SettingsViewModel newInstance(ThemeStore themes) {
    return new SettingsViewModel(themes);
  }
}
