/*
 * Hands the external sign-in result from the OpenID screen to the activity that hosts it.
 */
package com.norroria.welreza.client.android.ui.auth.signin.openid

import ru.welreza.android.protocols.auth.ExternalAuthProtocol

internal interface OpenIdAccessTokenReceiver {

    /**
     * @param authResult Результат внешней авторизации.
     */
    fun deliverAuthResult(authResult: ExternalAuthProtocol.ExtAuthResult)
}
