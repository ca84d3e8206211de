/*
 * Creates LastStepPresenter instances for Dagger. get() obtains a PasswordRecovery and a
 * CheckApiVersion from their providers, constructs the presenter with them, and hands it to the
 * members injector before returning it. create is a static shortcut to the constructor, and no
 * dependency is resolved until get() runs.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.PasswordRecovery;

public final class LastStepPresenter_Factory implements Factory<LastStepPresenter> {
  private final MembersInjector<LastStepPresenter> lastStepPresenterMembersInjector;

  private final Provider<PasswordRecovery> passwordRecoveryProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  public LastStepPresenter_Factory(
      MembersInjector<LastStepPresenter> lastStepPresenterMembersInjector,
      Provider<PasswordRecovery> passwordRecoveryProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    // These null checks are plain asserts, active only when assertions are enabled. Otherwise a
    // null provider is stored and fails later inside get().
    assert lastStepPresenterMembersInjector != null;
    this.lastStepPresenterMembersInjector = lastStepPresenterMembersInjector;
    assert passwordRecoveryProvider != null;
    this.passwordRecoveryProvider = passwordRecoveryProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
  }

  @Override
  public LastStepPresenter get() {
    // Each call builds a new presenter and queries both providers again, so shared instances
    // depend entirely on what the providers return.
    return MembersInjectors.injectMembers(
        lastStepPresenterMembersInjector,
        new LastStepPresenter(
            passwordRecoveryProvider.get(),
            checkApiVersionProvider.get()));
  }

  public static Factory<LastStepPresenter> create(
      MembersInjector<LastStepPresenter> lastStepPresenterMembersInjector,
      Provider<PasswordRecovery> passwordRecoveryProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    return new LastStepPresenter_Factory(
        lastStepPresenterMembersInjector,
        passwordRecoveryProvider,
        checkApiVersionProvider);
  }
}
