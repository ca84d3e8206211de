/*
 * Open API exception that adds a private error code, title and message, plus user info exposed as
 * a plain Java field.
 */
package ru.welreza.android.domain.exception

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.mobileapp.network.api.MobileApiException

open class MobileApiDetailException(
    code: Int,
    private val errorCode: Int,
    desc: String,
    private val title: String?,
    private val errorMessage: String?,
    @JvmField val userInfo: UserInfo?
) : MobileApiException(code, desc)
