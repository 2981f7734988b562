/*
 * Provides the CoroutineDispatcher binding from the ioDispatcher method on AppModule.INSTANCE
 * through a single lazily created factory; it needs no inputs, and every get call invokes the
 * module method again.
 */
package ir.brivera.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return ioDispatcher();
  }

  public static AppModule_IoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher ioDispatcher() {
    // A null dispatcher from the module method fails fast here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.ioDispatcher());
  }

  private static final class InstanceHolder {
    static final AppModule_IoDispatcherFactory INSTANCE = new AppModule_IoDispatcherFactory();
  }
}
