/*
 * Supplies the params that OpenIdFragment assigns to its presentation model.
 */
package com.norroria.welreza.client.android.ui.auth.signin.openid

interface OpenIdScreenParamsProvider {
    fun getScreenParams(): OpenIdScreenPm.OpenIdScreenParams
}
