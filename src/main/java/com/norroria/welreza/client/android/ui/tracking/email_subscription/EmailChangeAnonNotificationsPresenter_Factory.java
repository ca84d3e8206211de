/*
 * Creates presenters for dependency injection. Each get() asks the three Providers for their use
 * cases, calls the presenter constructor with them, then passes the new instance through the
 * members injector and returns the result. The static create() only wraps the constructor. Whether
 * the use cases are new objects on each call depends on the Providers' bindings.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;

public final class EmailChangeAnonNotificationsPresenter_Factory implements Factory<EmailChangeAnonNotificationsPresenter> {
  /**
   * Applied after construction to inject any fields or methods on the presenter that are marked
   * for injection.
   */
  private final MembersInjector<EmailChangeAnonNotificationsPresenter> emailChangeAnonNotificationsPresenterMembersInjector;
  private final Provider<GetNotificationsState> getNotificationsStateProvider;
  private final Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider;
  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  public EmailChangeAnonNotificationsPresenter_Factory(
      MembersInjector<EmailChangeAnonNotificationsPresenter> emailChangeAnonNotificationsPresenterMembersInjector, 
      Provider<GetNotificationsState> getNotificationsStateProvider, 
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider, 
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // Assert statements run only when Java assertions are enabled; without them a null Provider is
    // stored and throws NullPointerException when get() calls it.
    assert emailChangeAnonNotificationsPresenterMembersInjector != null;
    this.emailChangeAnonNotificationsPresenterMembersInjector = emailChangeAnonNotificationsPresenterMembersInjector;
    assert getNotificationsStateProvider != null;
    this.getNotificationsStateProvider = getNotificationsStateProvider;
    assert updateEmailSubscriptionStatusProvider != null;
    this.updateEmailSubscriptionStatusProvider = updateEmailSubscriptionStatusProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
  }

  @Override
  public EmailChangeAnonNotificationsPresenter get() {
    // Constructor injection happens first, so members injection runs on a fully constructed
    // presenter.
    return MembersInjectors.injectMembers(
        emailChangeAnonNotificationsPresenterMembersInjector,
        new EmailChangeAnonNotificationsPresenter(
            getNotificationsStateProvider.get(), 
            updateEmailSubscriptionStatusProvider.get(), 
            getEmailFromClipboardProvider.get()));
  }

  /**
   * Builds a factory from the same four arguments the constructor takes.
   */
  public static Factory<EmailChangeAnonNotificationsPresenter> create(
      MembersInjector<EmailChangeAnonNotificationsPresenter> emailChangeAnonNotificationsPresenterMembersInjector, 
      Provider<GetNotificationsState> getNotificationsStateProvider, 
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider, 
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    return new EmailChangeAnonNotificationsPresenter_Factory(
        emailChangeAnonNotificationsPresenterMembersInjector, getNotificationsStateProvider, updateEmailSubscriptionStatusProvider, getEmailFromClipboardProvider);
  }
}
