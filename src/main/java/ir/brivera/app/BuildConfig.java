package ir.brivera.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ir.brivera.app";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.2";
  public static final int VERSION_CODE = 16;
  public static final String API_BASE_URL = "https://shop.example/api/";
  public static final String SITE_URL = "https://shop.example/";
}
