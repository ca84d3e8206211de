/*
 * Builds EmailUnsubscribeAnonNotificationsPresenter instances for Dagger. The constructor stores a
 * members injector and three use-case providers. Each get() call takes a fresh value from every
 * provider, passes them to the presenter constructor, runs member injection on the result and
 * returns that same object. The static create method only wraps the constructor, so the factory is
 * wired once and get() can then be called as often as needed.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;

public final class EmailUnsubscribeAnonNotificationsPresenter_Factory implements Factory<EmailUnsubscribeAnonNotificationsPresenter> {
  /**
   * Applies field and method injection to each presenter after it is constructed; this is the last
   * step of get().
   */
  private final MembersInjector<EmailUnsubscribeAnonNotificationsPresenter>
      emailUnsubscribeAnonNotificationsPresenterMembersInjector;

  private final Provider<GetNotificationsState> getNotificationsStateProvider;

  private final Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider;

  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  public EmailUnsubscribeAnonNotificationsPresenter_Factory(
      MembersInjector<EmailUnsubscribeAnonNotificationsPresenter>
          emailUnsubscribeAnonNotificationsPresenterMembersInjector,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // These checks run only when assertions are enabled in the JVM; otherwise a null argument is
    // stored as is and fails later, inside get().
    assert emailUnsubscribeAnonNotificationsPresenterMembersInjector != null;
    this.emailUnsubscribeAnonNotificationsPresenterMembersInjector =
        emailUnsubscribeAnonNotificationsPresenterMembersInjector;
    assert getNotificationsStateProvider != null;
    this.getNotificationsStateProvider = getNotificationsStateProvider;
    assert updateEmailSubscriptionStatusProvider != null;
    this.updateEmailSubscriptionStatusProvider = updateEmailSubscriptionStatusProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
  }

  @Override
  public EmailUnsubscribeAnonNotificationsPresenter get() {
    // The providers are read in the presenter constructor's parameter order: notifications state,
    // subscription status update, then clipboard email. injectMembers returns the same instance it
    // injected, so no second object is made.
    return MembersInjectors.injectMembers(
        emailUnsubscribeAnonNotificationsPresenterMembersInjector,
        new EmailUnsubscribeAnonNotificationsPresenter(
            getNotificationsStateProvider.get(),
            updateEmailSubscriptionStatusProvider.get(),
            getEmailFromClipboardProvider.get()));
  }

  /**
   * Returns a new factory wired with the given injector and providers; nothing is cached between
   * calls.
   */
  public static Factory<EmailUnsubscribeAnonNotificationsPresenter> create(
      MembersInjector<EmailUnsubscribeAnonNotificationsPresenter>
          emailUnsubscribeAnonNotificationsPresenterMembersInjector,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    return new EmailUnsubscribeAnonNotificationsPresenter_Factory(
        emailUnsubscribeAnonNotificationsPresenterMembersInjector,
        getNotificationsStateProvider,
        updateEmailSubscriptionStatusProvider,
        getEmailFromClipboardProvider);
  }
}
