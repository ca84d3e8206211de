/*
 * Dagger component for the sign-in activity. It combines the activity, clipboard-watcher and
 * phone-confirmation component contracts and adds access to the OpenID screen model.
 * DaggerSignInComponent implements it.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPm;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneComponent;

import dagger.Component;

@PerActivity@Component
public abstract interface SignInComponent extends ActivityComponent, ClipboardWatcherComponent, ConfirmPhoneComponent {
    OpenIdScreenPm getOpenIdScreenPm();
}
