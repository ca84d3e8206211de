/*
 * Creates SignUpPresenter instances for Dagger. Each get() call asks each of the seven providers
 * once and passes the values to the constructor in a fixed order. The members injector then runs
 * on the new presenter before it is returned. The factory keeps no presenter of its own, so
 * caching depends on the providers and on how Dagger scopes the binding. The static create method
 * only wraps the constructor.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.permissions.IsSmsExplanationShown;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ud.CheckConfirmation;
import ru.welreza.android.domain.usecase.ud.RequestConfirmation;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  /**
   * Runs after construction, so anything it sets on the presenter is not yet there while the
   * SignUpPresenter constructor runs.
   */
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RequestConfirmation> requestConfirmationProvider;

  private final Provider<CheckConfirmation> checkConfirmationProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<IsSmsExplanationShown> isSmsExplanationShownProvider;

  private final Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider;

  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  /**
   * Takes the injector and six use-case and event bus providers, and keeps them unchanged for
   * every later get() call.
   */
  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<CheckConfirmation> checkConfirmationProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<IsSmsExplanationShown> isSmsExplanationShownProvider,
      Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and fails with a NullPointerException in get().
    assert signUpPresenterMembersInjector != null;
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert requestConfirmationProvider != null;
    this.requestConfirmationProvider = requestConfirmationProvider;
    assert checkConfirmationProvider != null;
    this.checkConfirmationProvider = checkConfirmationProvider;
    assert checkApiVersionProvider != null;
    this.checkApiVersionProvider = checkApiVersionProvider;
    assert isSmsExplanationShownProvider != null;
    this.isSmsExplanationShownProvider = isSmsExplanationShownProvider;
    assert getPhoneFromClipboardProvider != null;
    this.getPhoneFromClipboardProvider = getPhoneFromClipboardProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
  }

  @Override
  public SignUpPresenter get() {
    // The presenter is built first with its constructor arguments, then the injector fills its
    // injected members, and the same instance is returned.
    return MembersInjectors.injectMembers(
        signUpPresenterMembersInjector,
        new SignUpPresenter(
            eventBusProvider.get(),
            requestConfirmationProvider.get(),
            checkConfirmationProvider.get(),
            checkApiVersionProvider.get(),
            isSmsExplanationShownProvider.get(),
            getPhoneFromClipboardProvider.get(),
            getEmailFromClipboardProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor. It builds a new factory on
   * each call.
   */
  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<CheckConfirmation> checkConfirmationProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<IsSmsExplanationShown> isSmsExplanationShownProvider,
      Provider<GetPhoneFromClipboard> getPhoneFromClipboardProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    return new SignUpPresenter_Factory(
        signUpPresenterMembersInjector,
        eventBusProvider,
        requestConfirmationProvider,
        checkConfirmationProvider,
        checkApiVersionProvider,
        isSmsExplanationShownProvider,
        getPhoneFromClipboardProvider,
        getEmailFromClipboardProvider);
  }
}
