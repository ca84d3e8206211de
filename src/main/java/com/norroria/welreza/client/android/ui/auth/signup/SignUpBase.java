/*
 * Declares no members and, being abstract, cannot be instantiated directly.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

public abstract class SignUpBase {
}
