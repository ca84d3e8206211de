/*
 * Creates a SignInPresenter on demand for dependency injection. Each get() asks each of the six
 * providers for an instance and passes them by position into the SignInPresenter constructor. It
 * then hands the new object to the members injector, so any injected fields or methods are filled
 * after construction. Every call builds a fresh presenter; whether its dependencies are shared
 * depends on how the providers are scoped. The static create method is only a shorthand for the
 * constructor.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.SignIn;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final MembersInjector<SignInPresenter> signInPresenterMembersInjector;

  private final Provider<SignIn> signInProvider;

  private final Provider<GetCachedUser> getCachedUserProvider;

  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<EventBus> uiEventBusProvider;

  public SignInPresenter_Factory(
      MembersInjector<SignInPresenter> signInPresenterMembersInjector,
      Provider<SignIn> signInProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider,
      Provider<NotificationCenter> notificationCenterProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<EventBus> uiEventBusProvider) {
    // The asserts run only when Java assertions are enabled. Otherwise a null injector or provider
    // is stored as is and fails later with a NullPointerException when get() dereferences it.
    assert signInPresenterMembersInjector != null;
    this.signInPresenterMembersInjector = signInPresenterMembersInjector;
    assert signInProvider != null;
    this.signInProvider = signInProvider;
    assert getCachedUserProvider != null;
    this.getCachedUserProvider = getCachedUserProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
    assert notificationCenterProvider != null;
    this.notificationCenterProvider = notificationCenterProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert uiEventBusProvider != null;
    this.uiEventBusProvider = uiEventBusProvider;
  }

  @Override
  public SignInPresenter get() {
    // Argument order must match the SignInPresenter constructor exactly, since the dependencies
    // are passed only by position. The members injector runs last, after the constructor has
    // received all six dependencies.
    return MembersInjectors.injectMembers(
        signInPresenterMembersInjector,
        new SignInPresenter(
            signInProvider.get(),
            getCachedUserProvider.get(),
            getEmailFromClipboardProvider.get(),
            notificationCenterProvider.get(),
            checkApiVersionProvider.get(),
            uiEventBusProvider.get()));
  }

  /**
   * Takes the same seven arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<SignInPresenter> create(
      MembersInjector<SignInPresenter> signInPresenterMembersInjector,
      Provider<SignIn> signInProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider,
      Provider<NotificationCenter> notificationCenterProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<EventBus> uiEventBusProvider) {
    return new SignInPresenter_Factory(
        signInPresenterMembersInjector,
        signInProvider,
        getCachedUserProvider,
        getEmailFromClipboardProvider,
        notificationCenterProvider,
        checkApiVersionProvider,
        uiEventBusProvider);
  }
}
