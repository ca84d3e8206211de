/*
 * Activity-scoped Dagger component for the clipboard watcher: it fills the fragment's injected
 * fields and supplies its presenter.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import com.norroria.welreza.client.android.di.component.ActivityComponent;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import dagger.Component;

@PerActivity
@Component
public interface ClipboardWatcherComponent extends ActivityComponent {

    void inject(ClipboardWatcherFragment fragment);

    ClipboardWatcherPresenter getClipboardWatcherPresenter();

}
