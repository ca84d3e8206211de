package com.norroria.welreza.client.android.base.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norroria.welreza.client.android.base.view.BaseView;

/**
 * Adds lifecycle and result callbacks to the Mosby presenter. The view passes itself into the
 * result handlers.
 */
public interface BasePresenter<V extends BaseView> extends MvpPresenter<V> {

    /**
     * Call this method when view is starting.
     */
    void onResume();

    /**
     * Call this method when view is going to pause/stop.
     */
    void onPause();

    /**
     * Handling activity result.
     * @param v     View, called the method
     * @param requestCode request code from activity
     */
    void onActivityResult(V v, int requestCode);

    /**
     * Handling permission callback.
     * @param v     View, called the method
     * @param result result from permission dialog
     */
    void onPermissionResult(V v, int result);

}
