/*
 * Declares the per-activity component for the email subscription dialog and its presenters. It
 * depends on AppComponent for shared services, adds ActivityModule for the Activity, and inherits
 * activity() and the other inject methods through ActivityComponent.
 * DaggerEmailSubscriptionComponent implements it.
 */
package com.norroria.welreza.client.android.ui.setting.notifications;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailChangeAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSendAgainAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAnonNotificationsPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAnonPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeAuthorizedPresenter;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailSubscribeDialog;
import com.norroria.welreza.client.android.ui.tracking.email_subscription.EmailUnsubscribeAnonNotificationsPresenter;

import dagger.Component;

/**
 * The PerActivity scope ties the cached Activity and navigator in the implementation to one
 * component instance, so building a new component gives new ones.
 */
@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {
        ActivityModule.class
    }
)
public interface EmailSubscriptionComponent extends ActivityComponent {

    // In the implementation this sets only the dialog's EventBus, taken from AppComponent.
    void inject(EmailSubscribeDialog dialog);

    // Each presenter accessor below returns a presenter wired with the same notification-state,
    // subscription-update and clipboard-email use cases.
    EmailSubscribeAuthorizedPresenter authorizedPresenter();

    EmailSubscribeAnonPresenter anonPresenter();

    EmailSubscribeAnonNotificationsPresenter anonNotificationsPresenter();

    EmailSendAgainAnonNotificationsPresenter sendAgainAnonNotificationsPresenter();

    EmailChangeAnonNotificationsPresenter changeAnonNotificationsPresenter();

    EmailUnsubscribeAnonNotificationsPresenter unsubscribeAnonNotificationsPresenter();
}
