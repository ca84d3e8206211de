/*
 * Callbacks through which the presenter drives the drawer's sign-in label: lock or unlock it, and
 * show the profile entry or the sign-in entry.
 */
package com.norroria.welreza.client.android.ui.main;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel;

public interface DrawerAuthView extends BaseView {

    void lockButton();

    void unlockButton();

    void showProfileButton(@NonNull UserInfoViewModel user);

    void showSignButton();

}
