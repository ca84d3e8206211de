/*
 * Per-activity Dagger component for the auth screen. Shared objects come from AppComponent and
 * activity-level ones from ActivityModule, and it inherits its injection targets from both parent
 * interfaces.
 */
package com.norroria.welreza.client.android.ui.auth;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.component.AppComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;

import dagger.Component;

/**
 * Компонент авторизации
 */
@PerActivity
@Component(
        dependencies = {AppComponent.class},
        modules = {ActivityModule.class}
)
public interface AuthComponent extends
        ActivityComponent,
        ClipboardWatcherComponent {
    // Adds AuthActivity as an injection target.
    void inject(AuthActivity authActivity);
}
