/*
 * Provides the CoroutineScope binding from the applicationScope method on AppModule.INSTANCE
 * through one holder-held factory instance; it takes no inputs, and each get call invokes the
 * module method again.
 */
package ir.brivera.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return applicationScope();
  }

  public static AppModule_ApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope applicationScope() {
    // A null scope from the module method fails fast here with an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.applicationScope());
  }

  private static final class InstanceHolder {
    static final AppModule_ApplicationScopeFactory INSTANCE = new AppModule_ApplicationScopeFactory();
  }
}
