/*
 * Saves LastStepFragment's mOnceMore flag into the instance-state Bundle under the key "mOnceMore"
 * and reads it back on restore, using a helper whose key prefix is this class's name. No custom
 * bundlers are registered.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LastStepFragment$$Icepick<T extends LastStepFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS;
    private static final Injector.Helper H;

    static {
        BUNDLERS = new HashMap<>();
        H = new Injector.Helper("com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep.LastStepFragment$$Icepick.", BUNDLERS);
    }

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means there is no saved state, so the flag keeps the fragment's
        // constructor default of false and the superclass restore is skipped.
        if (state != null) {
            target.mOnceMore = H.getBoolean(state, "mOnceMore");
            super.restore(target, state);
        }
    }

    @Override
    public void save(T target, Bundle state) {
        // The superclass saves its state first, then this class adds its own flag.
        super.save(target, state);
        H.putBoolean(state, "mOnceMore", target.mOnceMore);
    }
}
