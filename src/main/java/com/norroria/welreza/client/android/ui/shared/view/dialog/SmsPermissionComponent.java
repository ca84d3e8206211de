/*
 * Dagger component for the SMS permission dialog, scoped per activity, which depends on the app
 * component and uses the activity module. It injects the dialog's fields and supplies the
 * presenter that the dialog's createPresenter returns.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface SmsPermissionComponent extends ActivityComponent {

    void inject(SmsPermissionDialog fragment);

    SmsPermissionDialogPresenter smsPermissionDialogPresenter();

}
