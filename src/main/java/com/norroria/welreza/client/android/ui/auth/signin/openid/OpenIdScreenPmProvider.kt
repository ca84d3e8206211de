/*
 * Lets the host activity give OpenIdFragment the presentation model it binds.
 */
package com.norroria.welreza.client.android.ui.auth.signin.openid

interface OpenIdScreenPmProvider {
    fun getScreenPm(): OpenIdScreenPm
}
