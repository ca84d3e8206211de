/*
 * Builds PasswordRecoveryPresenter instances for Dagger. Each get() pulls a password-recovery use
 * case, a clipboard-email use case and an API-version checker from their providers and passes them
 * to the presenter's constructor. It then runs the members injector on the new object before
 * returning it. The constructor and the static create method only store the four collaborators, so
 * no dependency is resolved until get() is called.
 */
package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.domain.usecase.ud.PasswordRecovery;

public final class PasswordRecoveryPresenter_Factory implements Factory<PasswordRecoveryPresenter> {
  private final MembersInjector<PasswordRecoveryPresenter> passwordRecoveryPresenterMembersInjector;

  private final Provider<PasswordRecovery> passwordRecoveryProvider;

  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  public PasswordRecoveryPresenter_Factory(
      MembersInjector<PasswordRecoveryPresenter> passwordRecoveryPresenterMembersInjector,
      Provider<PasswordRecovery> passwordRecoveryProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored anyway, and the failure shows up later as a NullPointerException in get().
    assert passwordRecoveryPresenterMembersInjector != null;
    this.passwordRecoveryPresenterMembersInjector = passwordRecoveryPresenterMembersInjector;
    assert passwordRecoveryProvider != null;
    this.passwordRecoveryProvider = passwordRecoveryProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
  }

  @Override
  public PasswordRecoveryPresenter get() {
    // Constructor injection happens first and member injection second, so any members the injector
    // sets are already present when the presenter is returned. Every call asks each provider again
    // and builds a new presenter.
    return MembersInjectors.injectMembers(
        passwordRecoveryPresenterMembersInjector,
        new PasswordRecoveryPresenter(
            passwordRecoveryProvider.get(),
            getEmailFromClipboardProvider.get(),
            checkApiVersionProvider.get()));
  }

  public static Factory<PasswordRecoveryPresenter> create(
      MembersInjector<PasswordRecoveryPresenter> passwordRecoveryPresenterMembersInjector,
      Provider<PasswordRecovery> passwordRecoveryProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    return new PasswordRecoveryPresenter_Factory(
        passwordRecoveryPresenterMembersInjector,
        passwordRecoveryProvider,
        getEmailFromClipboardProvider,
        checkApiVersionProvider);
  }
}
