/*
 * Dagger component for the user profile screen, built from the app-level component and the
 * activity module, with objects in its per-activity scope living as long as one component
 * instance. The inject methods fill fields of the profile activity, the profile and
 * change-password fragments, and the sign-in and sign-out dialogs. The two provision methods hand
 * out presenters. It also extends the clipboard watcher, phone confirmation and SMS permission
 * component interfaces, so their members are served from this same graph.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.auth.userprofile.changepassword.ChangePasswordFragment;
import com.norroria.welreza.client.android.ui.auth.userprofile.changepassword.ChangePasswordPresenter;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignInDialog;
import com.norroria.welreza.client.android.ui.auth.userprofile.dialog.SignOutDialog;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneComponent;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SmsPermissionComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {AppComponent.class},
        modules = ActivityModule.class
)
public interface UserProfileComponent extends ActivityComponent, ClipboardWatcherComponent,
        ConfirmPhoneComponent, SmsPermissionComponent {

    // Until this runs, the activity's injected fields stay null, so call it before the activity
    // reads any of them.
    void inject(UserProfileActivity activity);

    void inject(UserProfileFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(SignInDialog dialog);

    void inject(SignOutDialog dialog);

    UserProfilePresenter userProfilePresenter();

    ChangePasswordPresenter changePasswordPresenter();
}
