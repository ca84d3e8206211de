/*
 * A Dagger Factory that builds EmailSubscribeAnonPresenter. get() takes one instance from each of
 * the three use-case providers, passes them in parameter order to the package-private @Inject
 * constructor, and hands the new presenter to injectMembers along with the members injector. A
 * fresh presenter is made on every get(), and the factory keeps none. create only wraps the
 * constructor so callers can hold the result as a Factory.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;

public final class EmailSubscribeAnonPresenter_Factory implements Factory<EmailSubscribeAnonPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter sees a fully
   * constructed object.
   */
  private final MembersInjector<EmailSubscribeAnonPresenter> emailSubscribeAnonPresenterMembersInjector;

  private final Provider<GetNotificationsState> getNotificationsStateProvider;

  private final Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider;

  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  public EmailSubscribeAnonPresenter_Factory(
      MembersInjector<EmailSubscribeAnonPresenter> emailSubscribeAnonPresenterMembersInjector,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null
    // provider is stored and throws NullPointerException only once get() calls it.
    assert emailSubscribeAnonPresenterMembersInjector != null;
    this.emailSubscribeAnonPresenterMembersInjector = emailSubscribeAnonPresenterMembersInjector;
    assert getNotificationsStateProvider != null;
    this.getNotificationsStateProvider = getNotificationsStateProvider;
    assert updateEmailSubscriptionStatusProvider != null;
    this.updateEmailSubscriptionStatusProvider = updateEmailSubscriptionStatusProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
  }

  @Override
  public EmailSubscribeAnonPresenter get() {
    // Each provider is asked again on every call, so whether the use cases are shared depends on
    // how the providers are scoped.
    return MembersInjectors.injectMembers(
        emailSubscribeAnonPresenterMembersInjector,
        new EmailSubscribeAnonPresenter(
            getNotificationsStateProvider.get(),
            updateEmailSubscriptionStatusProvider.get(),
            getEmailFromClipboardProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns it typed as the
   * Factory interface.
   */
  public static Factory<EmailSubscribeAnonPresenter> create(
      MembersInjector<EmailSubscribeAnonPresenter> emailSubscribeAnonPresenterMembersInjector,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    return new EmailSubscribeAnonPresenter_Factory(
        emailSubscribeAnonPresenterMembersInjector,
        getNotificationsStateProvider,
        updateEmailSubscriptionStatusProvider,
        getEmailFromClipboardProvider);
  }
}
