/*
 * Creates PasswordPresenter instances for Dagger. Each get() call asks the three providers once,
 * passes the values to the constructor, and runs the members injector on the new presenter before
 * returning it. No presenter is cached here.
 */
package com.norroria.welreza.client.android.ui.auth.signup.password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.PasswordCreate;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> passwordPresenterMembersInjector;

  private final Provider<PasswordCreate> passwordCreateProvider;

  private final Provider<GetCachedUser> getCachedUserProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  public PasswordPresenter_Factory(
      MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
      Provider<PasswordCreate> passwordCreateProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    // These checks only run with JVM assertions enabled. Otherwise a null provider fails later,
    // when get() calls it.
    assert passwordPresenterMembersInjector != null;
    this.passwordPresenterMembersInjector = passwordPresenterMembersInjector;
    assert passwordCreateProvider != null;
    this.passwordCreateProvider = passwordCreateProvider;
    assert getCachedUserProvider != null;
    this.getCachedUserProvider = getCachedUserProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
  }

  @Override
  public PasswordPresenter get() {
    // Constructor injection happens first, then member injection on the same object, which is
    // returned.
    return MembersInjectors.injectMembers(
        passwordPresenterMembersInjector,
        new PasswordPresenter(
            passwordCreateProvider.get(), getCachedUserProvider.get(), checkApiVersionProvider.get()));
  }

  /**
   * Static wrapper that builds a new factory from the same four arguments.
   */
  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> passwordPresenterMembersInjector,
      Provider<PasswordCreate> passwordCreateProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<CheckApiVersion> checkApiVersionProvider) {
    return new PasswordPresenter_Factory(
        passwordPresenterMembersInjector,
        passwordCreateProvider,
        getCachedUserProvider,
        checkApiVersionProvider);
  }
}
