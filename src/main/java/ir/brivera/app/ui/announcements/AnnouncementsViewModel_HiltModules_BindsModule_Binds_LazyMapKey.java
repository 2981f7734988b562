package ir.brivera.app.ui.announcements;

/**
 * Stores the lazy map key of the AnnouncementsViewModel binds entry as a fully qualified
 * class-name string.
 */
public final class AnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ir.brivera.app.ui.announcements.AnnouncementsViewModel";

  static AnnouncementsViewModel keepFieldType;
}
