/*
 * Declares an object in the auth package that has no members.
 */
package com.norroria.welreza.client.android.ui.auth

object AuthUserInfoExtraKeys
