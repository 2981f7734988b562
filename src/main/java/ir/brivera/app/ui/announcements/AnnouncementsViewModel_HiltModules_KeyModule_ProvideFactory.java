package ir.brivera.app.ui.announcements;

import dagger.internal.Factory;

/**
 * Supplies KeyModule's true flag as a Factory. create returns one shared instance, and get boxes
 * the flag on each call.
 */
public final class AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnnouncementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only on the first create call, so the shared instance is built lazily, once, by the
   * class-loading guarantee.
   */
  private static final class InstanceHolder {
    static final AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
