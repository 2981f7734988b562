package ir.brivera.app.ui.signin;

// Class name of the ViewModel bound under a lazy class key.
public final class SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SignInViewModel keepFieldType;

  /**
   * Must equal SignInViewModel's full class name, or its map entry is not matched.
   */
  public static String lazyClassKeyName = "ir.brivera.app.ui.signin.SignInViewModel";
}
