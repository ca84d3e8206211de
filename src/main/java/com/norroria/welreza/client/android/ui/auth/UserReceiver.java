/*
 * Callback for a toolbar owner that receives non-null user info and whether the user is verified.
 */
package com.norroria.welreza.client.android.ui.auth;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.base.view.activity.ToolbarOwner;

import ru.welreza.android.domain.model.ud.UserInfo;

public interface UserReceiver extends ToolbarOwner {
    void onUserInfoReceived(@NonNull UserInfo userInfo, boolean verified);
}
