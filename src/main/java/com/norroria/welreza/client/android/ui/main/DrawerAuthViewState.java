/*
 * Holds the signed-in user's view model across state saves and redraws the auth label from it.
 * Icepick writes and reads the field through the Bundle, and apply() shows the profile entry when
 * a model is held, or the sign-in entry when it is null.
 */
package com.norroria.welreza.client.android.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;

import icepick.Icepick;
import icepick.State;

public final class DrawerAuthViewState implements RestorableViewState<DrawerAuthView> {

    @State UserInfoViewModel mUserInfoViewModel;

    public void setUserInfoViewModel(UserInfoViewModel userInfoViewModel) {
        mUserInfoViewModel = userInfoViewModel;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Icepick.saveInstanceState(this, out);
    }

    @Override
    public RestorableViewState<DrawerAuthView> restoreInstanceState(Bundle in) {
        Icepick.restoreInstanceState(this, in);
        // Returns itself, so the caller keeps the same object that has just read the Bundle.
        return this;
    }

    @Override
    public void apply(DrawerAuthView view, boolean retained) {
        if (mUserInfoViewModel != null) {
            view.showProfileButton(mUserInfoViewModel);
        } else {
            view.showSignButton();
        }
    }

}
