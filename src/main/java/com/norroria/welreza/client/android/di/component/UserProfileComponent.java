/*
 * Combines the ActivityComponent, ConfirmPhoneComponent and ClipboardWatcherComponent contracts
 * into one PerActivity-scoped component with no methods of its own, marked deprecated.
 */
package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneComponent;

import dagger.Component;

@PerActivity
@Component
@Deprecated
public interface UserProfileComponent extends ActivityComponent, ConfirmPhoneComponent, ClipboardWatcherComponent {
}
