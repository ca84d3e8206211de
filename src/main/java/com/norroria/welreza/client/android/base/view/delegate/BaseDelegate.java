/*
 * Lifecycle contract shared by activity and fragment delegates. Hosts forward create, start,
 * resume, pause, stop, destroy and state saving, and read back the presentation component, the
 * analytics manager and toast handling. MvpInternalDelegate combines the three state queries into
 * the code it passes to the presenter.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import android.os.Bundle;

import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.di.component.PresentationComponent;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

public interface BaseDelegate extends ToastHandler {
    /**
     * BaseMvpActivity calls this before its superclass onCreate.
     */
    void onPreCreate(Bundle savedInstanceState);
    void onCreate(Bundle savedInstanceState);
    void onDestroy();
    void onResume();
    void onPause();
    void onStart();
    void onStop();
    void onSaveInstanceState(Bundle outState);
    PresentationComponent getPresentationComponent();
    AnalyticsManager getAnalyticsManager();
    boolean isViewRestoring();
    boolean isPresenterRetained();
    boolean isFinishing();
}
