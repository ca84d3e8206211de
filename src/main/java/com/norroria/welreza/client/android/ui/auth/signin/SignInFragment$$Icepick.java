/*
 * Saves and restores the sign-in fragment's mInsertedEmail in a Bundle under a key prefixed by
 * this class name. restore does nothing on a null Bundle and leaves the field as it was. Otherwise
 * it reads the string before letting the parent restore its own state.
 */
package com.norroria.welreza.client.android.ui.auth.signin;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignInFragment$$Icepick<T extends SignInFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.auth.signin.SignInFragment$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.mInsertedEmail = H.getString(state, "mInsertedEmail");
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state, "mInsertedEmail", target.mInsertedEmail);
    }
}
