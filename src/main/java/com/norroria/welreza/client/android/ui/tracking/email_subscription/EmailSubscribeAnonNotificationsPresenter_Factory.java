/*
 * Supplies EmailSubscribeAnonNotificationsPresenter to the dependency graph. Every get() reads the
 * three use-case providers, builds the presenter through its constructor, then hands the instance
 * to the members injector and returns it. Because injection follows construction, members set by
 * the injector are not yet available while the constructor runs. The static create builds a
 * factory from the same four arguments.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.domain.usecase.setting.GetNotificationsState;
import ru.welreza.android.domain.usecase.setting.UpdateEmailSubscriptionStatus;
import ru.welreza.android.domain.usecase.ti.cb.GetEmailFromClipboard;

/**
 * {@link Factory} implementation for {@link EmailSubscribeAnonNotificationsPresenter}
 */
public final class EmailSubscribeAnonNotificationsPresenter_Factory implements Factory<EmailSubscribeAnonNotificationsPresenter> {
  /**
   * Runs on each new presenter after its constructor returns.
   */
  private final MembersInjector<EmailSubscribeAnonNotificationsPresenter>
      emailSubscribeAnonNotificationsPresenterMembersInjector;
  private final Provider<GetNotificationsState> getNotificationsStateProvider;
  private final Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider;
  private final Provider<GetEmailFromClipboard> getEmailFromClipboardProvider;

  public EmailSubscribeAnonNotificationsPresenter_Factory(
      MembersInjector<EmailSubscribeAnonNotificationsPresenter>
          emailSubscribeAnonNotificationsPresenterMembersInjector,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // Active only with JVM assertions enabled. Without them a null argument is stored, and the
    // resulting NullPointerException appears at the first get().
    assert emailSubscribeAnonNotificationsPresenterMembersInjector != null;
    this.emailSubscribeAnonNotificationsPresenterMembersInjector =
        emailSubscribeAnonNotificationsPresenterMembersInjector;
    assert getNotificationsStateProvider != null;
    this.getNotificationsStateProvider = getNotificationsStateProvider;
    assert updateEmailSubscriptionStatusProvider != null;
    this.updateEmailSubscriptionStatusProvider = updateEmailSubscriptionStatusProvider;
    assert getEmailFromClipboardProvider != null;
    this.getEmailFromClipboardProvider = getEmailFromClipboardProvider;
  }

  @Override
  public EmailSubscribeAnonNotificationsPresenter get() {
    // Each call builds a new presenter, while the use-case objects come from the providers, whose
    // scoping decides whether they are shared.
    return MembersInjectors.injectMembers(
        emailSubscribeAnonNotificationsPresenterMembersInjector,
        new EmailSubscribeAnonNotificationsPresenter(
            getNotificationsStateProvider.get(),
            updateEmailSubscriptionStatusProvider.get(),
            getEmailFromClipboardProvider.get()));
  }

  public static Factory<EmailSubscribeAnonNotificationsPresenter> create(
      MembersInjector<EmailSubscribeAnonNotificationsPresenter>
          emailSubscribeAnonNotificationsPresenterMembersInjector,
      Provider<GetNotificationsState> getNotificationsStateProvider,
      Provider<UpdateEmailSubscriptionStatus> updateEmailSubscriptionStatusProvider,
      Provider<GetEmailFromClipboard> getEmailFromClipboardProvider) {
    // A new factory is created per call; create keeps no state of its own.
    return new EmailSubscribeAnonNotificationsPresenter_Factory(
        emailSubscribeAnonNotificationsPresenterMembersInjector,
        getNotificationsStateProvider,
        updateEmailSubscriptionStatusProvider,
        getEmailFromClipboardProvider);
  }
}
