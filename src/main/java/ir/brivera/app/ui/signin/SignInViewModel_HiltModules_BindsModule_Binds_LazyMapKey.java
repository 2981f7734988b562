package ir.brivera.app.ui.signin;

// Class name of the ViewModel bound under a lazy class key.
public final class SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SignInViewModel keepFieldType;

  /**
   * Must spell SignInViewModel's full class name exactly, since the map key is this string.
   */
  public static String lazyClassKeyName 
      = "ir.brivera.app.ui.signin.SignInViewModel";
}
