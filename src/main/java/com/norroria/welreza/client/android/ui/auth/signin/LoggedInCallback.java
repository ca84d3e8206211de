/*
 * Callback that receives the signed-in user and whether that account is new.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import ru.welreza.android.domain.model.ud.UserInfo;

public interface LoggedInCallback {
    void onLoggedIn(UserInfo userInfo, boolean isNewUser);
}
