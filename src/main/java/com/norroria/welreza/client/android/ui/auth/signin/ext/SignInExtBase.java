/*
 * Declares an abstract base type with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.auth.signin.ext;

public abstract class SignInExtBase {
}
