/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

public abstract class SignInAbstractBase {}
