/*
 * Builds SignInViewModel objects from a session manager provider and a SavedStateHandle provider
 * held since create(); each get() reads both and passes them to newInstance, which calls the
 * constructor.
 */
package ir.brivera.app.ui.signin;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.brivera.app.core.session.SessionManager;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<SessionManager> sessionProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  private SignInViewModel_Factory(Provider<SessionManager> sessionProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    this.sessionProvider = sessionProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SignInViewModel get() {
    // The saved-state handle is fetched per call, like the session, so each view model gets
    // whatever handle that provider returns when it is built.
    return newInstance(sessionProvider.get(), savedStateProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SessionManager> sessionProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    return new SignInViewModel_Factory(sessionProvider, savedStateProvider);
  }

  public static SignInViewModel newInstance(SessionManager session, SavedStateHandle savedState) {
    return new SignInViewModel(session, savedState);
  }
}
