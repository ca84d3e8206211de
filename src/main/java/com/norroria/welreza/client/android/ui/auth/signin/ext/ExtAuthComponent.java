/*
 * Declares the per-activity component for external sign-in. It merges the activity, clipboard
 * watcher and phone confirmation contracts and adds one screen model factory.
 */
package com.norroria.welreza.client.android.ui.auth.signin.ext;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.auth.signin.openid.OpenIdScreenPm;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneComponent;

import dagger.Component;

@PerActivity
@Component
public interface ExtAuthComponent extends ActivityComponent, ClipboardWatcherComponent, ConfirmPhoneComponent {
    /**
     * In the implementation above, each call builds a new model.
     */
    OpenIdScreenPm createOpenIdScreenPm();
}
