/*
 * Forwards host events to the presenter. It reads the presenter and view from a Mosby callback,
 * casts them to BasePresenter and BaseView, and derives a state code from a BaseDelegate.
 * attachView and restoreView pass the view with that code to the presenter's onActivityResult and
 * onPermissionResult. pausePresenter calls onResume, and destroyPresenter calls onPause.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.norroria.welreza.client.android.base.presenter.BasePresenter;
import com.norroria.welreza.client.android.base.view.BaseView;

public class MvpInternalDelegate<V extends BaseView, P extends BasePresenter<V>> {

    /**
     * Raw callback: each method casts getPresenter() to BasePresenter, so a presenter of another
     * type throws ClassCastException at that call.
     */
    private final MvpDelegateCallback callback;
    private final BaseDelegate baseDelegate;

    public MvpInternalDelegate(MvpDelegateCallback callback, BaseDelegate baseDelegate) {
        this.callback = callback;
        this.baseDelegate = baseDelegate;
    }

    // State code handed to the presenter together with the view
    private int getViewState() {
        // Example: presenter retained and the host finishing gives 2; view restoring but not
        // finishing gives 1; neither retained nor restoring gives 0, whatever isFinishing returns.
        if (baseDelegate.isPresenterRetained() || baseDelegate.isViewRestoring()) {
            if (baseDelegate.isFinishing()) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    public void attachView() {
        ((BasePresenter) callback.getPresenter()).onActivityResult(
                (BaseView) callback.getMvpView(), getViewState()
        );
    }

    public void restoreView() {
        ((BasePresenter) callback.getPresenter()).onPermissionResult(
                (BaseView) callback.getMvpView(), getViewState()
        );
    }

    public void pausePresenter() {
        ((BasePresenter) callback.getPresenter()).onResume();
    }

    public void destroyPresenter() {
        ((BasePresenter) callback.getPresenter()).onPause();
    }

}
