/*
 * Fills the application's theme store, widget publisher and notification publisher fields. create
 * wraps three providers, and injectMembers calls get on each one in that order and hands the
 * result to a static setter that writes the field directly.
 */
package ir.brivera.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ir.brivera.app.notifications.NotificationPublisher;
import ir.brivera.app.ui.theme.ThemeStore;
import ir.brivera.app.widget.WidgetPublisher;

public final class ModaamApplication_MembersInjector implements MembersInjector<ModaamApplication> {
  private final Provider<ThemeStore> themeStoreProvider;

  private final Provider<WidgetPublisher> widgetPublisherProvider;

  private final Provider<NotificationPublisher> notificationPublisherProvider;

  private ModaamApplication_MembersInjector(Provider<ThemeStore> themeStoreProvider,
      Provider<WidgetPublisher> widgetPublisherProvider,
      Provider<NotificationPublisher> notificationPublisherProvider) {
    this.themeStoreProvider = themeStoreProvider;
    this.widgetPublisherProvider = widgetPublisherProvider;
    this.notificationPublisherProvider = notificationPublisherProvider;
  }

  @Override
  public void injectMembers(ModaamApplication instance) {
    // Each call to injectMembers asks every provider again, so the instances written depend on how
    // each provider is scoped.
    injectThemeStore(instance, themeStoreProvider.get());
    injectWidgetPublisher(instance, widgetPublisherProvider.get());
    injectNotificationPublisher(instance, notificationPublisherProvider.get());
  }

  public static MembersInjector<ModaamApplication> create(
      Provider<ThemeStore> themeStoreProvider,
      Provider<WidgetPublisher> widgetPublisherProvider,
      Provider<NotificationPublisher> notificationPublisherProvider) {
    return new ModaamApplication_MembersInjector(themeStoreProvider, widgetPublisherProvider, notificationPublisherProvider);
  }

  /**
   * Writes the field directly, so the field must stay visible to this class in the same package;
   * the setters can also be called alone to set a single field.
   */
  public static void injectThemeStore(ModaamApplication instance, ThemeStore themeStore) {
    instance.themeStore = themeStore;
  }

  public static void injectWidgetPublisher(ModaamApplication instance,
      WidgetPublisher widgetPublisher) {
    instance.widgetPublisher = widgetPublisher;
  }

  public static void injectNotificationPublisher(ModaamApplication instance,
      NotificationPublisher notificationPublisher) {
    instance.notificationPublisher = notificationPublisher;
  }
}
