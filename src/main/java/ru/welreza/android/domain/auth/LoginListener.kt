/*
 * Callback interface that is handed a UserInfo through its single onLogin method.
 */
package ru.welreza.android.domain.auth

import ru.welreza.android.domain.model.ud.UserInfo

interface LoginListener {
    fun onLogin(userInfo: UserInfo)
}
