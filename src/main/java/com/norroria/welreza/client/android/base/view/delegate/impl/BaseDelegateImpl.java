/*
 * Common delegate base that tracks lifecycle flags, gets the presentation component and analytics
 * from the host activity, and shows toasts keyed by the callback's class name. onPreCreate must
 * run before the rest: it restores saved flags, injects the toast manager and notification source,
 * and then tells the callback that the delegate is ready. onPause records whether the activity is
 * changing configuration, and onResume clears that flag on a later main-thread pass.
 */
package com.norroria.welreza.client.android.base.view.delegate.impl;

import android.os.Bundle;
import android.widget.Toast;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.view.delegate.BaseDelegate;
import com.norroria.welreza.client.android.base.view.delegate.callback.BaseDelegateCallback;
import com.norroria.welreza.client.android.di.component.PresentationComponent;
import com.norroria.welreza.client.android.di.component.PresentationComponentKt;
import com.norroria.welreza.client.android.ui.shared.ToastManager;

import javax.inject.Inject;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;

public class BaseDelegateImpl<T extends BaseDelegateCallback> implements BaseDelegate {

    protected final T callback;
    /**
     * Set by injectBaseDelegate in onPreCreate; showToast and onStop depend on it.
     */
    @Inject
    ToastManager toastManager;
    @Inject
    NotificationEventsSourceContainer notificationEventsSource;
    boolean stateSaved;
    boolean configurationChanging;
    /**
     * True when a saved state existed at creation or once onSaveInstanceState has run; reported as
     * isPresenterRetained.
     */
    private boolean restoredFromState;
    /**
     * Posted from onResume instead of cleared inline, so the flag stays set until the main thread
     * finishes its current work.
     */
    private final Runnable resetConfigChangeFlag = new SafeRunnable() {
        @Override
        protected void runSafely() {
            configurationChanging = false;
        }
    };

    BaseDelegateImpl(T callback) {
        this.callback = callback;
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
        return getPresentationComponent().analyticsManager();
    }

    @Override
    public PresentationComponent getPresentationComponent() {
        // Resolved from the host activity on each call, not cached.
        return PresentationComponentKt.getPresentationComponent(callback.getActivity());
    }

    @Override
    public boolean isFinishing() {
        return configurationChanging;
    }

    @Override
    public boolean isPresenterRetained() {
        return restoredFromState;
    }

    @Override
    public boolean isViewRestoring() {
        return stateSaved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the host is being recreated.
        restoredFromState = savedInstanceState != null;
    }

    @Override
    public void onStart() {
        // Nothing to do here
    }

    @Override
    public void onResume() {
        // Posts the reset only when onPause saw a configuration change.
        if (configurationChanging) AppUtils.getMainHandler().post(resetConfigChangeFlag);
    }

    @Override
    public void onPause() {
        // Sampled on every pause, so an ordinary pause sets the flag back to false.
        configurationChanging = callback.getActivity().isChangingConfigurations();
    }

    @Override
    public void onStop() {
        // Cancels toasts shown under this callback's class name.
        toastManager.cancel(callback.getClass().getName());
    }

    @Override
    public void onDestroy() {
        // Nothing to do here
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        BaseDelegateImplStateSaverKt.saveConfigurationState(this, outState);
        // From here on the presenter counts as retained for this instance.
        restoredFromState = true;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        // Restoring comes before injection and onDelegateInit, so the callback sees restored flags
        // and injected fields when it is notified.
        BaseDelegateImplStateSaverKt.restoreConfigurationState(this, savedInstanceState);

        getPresentationComponent().injectBaseDelegate(this);
        callback.onDelegateInit();
    }

    @Override
    public void showToast(Toast toast) {
        // A plain toast is shown with repeated set to false.
        showToastWithFlag(toast, false);
    }

    @Override
    public void showToastWithFlag(Toast toast, boolean repeated) {
        // The callback's class name is the key, so every instance of one screen class uses the
        // same key.
        toastManager.show(toast, callback.getClass().getName(), repeated);
    }
}
