package com.norroria.welreza.client.android.ui.main;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;

/**
 * Scoped per activity, so one presenter and its single subscription serve the drawer for that
 * activity.
 */
@PerActivity
public final class DrawerAuthPresenter extends BasePresenterImpl<DrawerAuthView> implements GetCachedUser.Callback {

    @NonNull private final GetCachedUser mGetCachedUser;
    /**
     * Starts as a disposed one so isDisposed() can be asked before any load without a null check.
     */
    @NonNull private Disposable mGetUserInfoSubscription = Disposables.disposed();

    @Inject
    public DrawerAuthPresenter(@NonNull GetCachedUser getCachedUser) {
        mGetCachedUser = getCachedUser;
    }

    public void loadUserInfo() {
        // Each view check covers calls and callbacks that arrive while no view is attached.
        if (getView() != null) {
            getView().lockButton();
        }
        // A second call during a running load only locks the label again; the running load's
        // onComplete unlocks it.
        if (mGetUserInfoSubscription.isDisposed()) {
            mGetUserInfoSubscription = mGetCachedUser.execute(this);
        }
    }

    @Override
    public void onUser(@NonNull UserInfo result) {
        if (getView() != null) {
            getView().showProfileButton(new UserInfoViewModel(result));
        }
    }

    @Override
    public void onEmpty() {
        if (getView() != null) {
            getView().showSignButton();
        }
    }

    @Override
    public void onComplete() {
        // Re-enables the label that loadUserInfo locked.
        if (getView() != null) {
            getView().unlockButton();
        }
    }

}
