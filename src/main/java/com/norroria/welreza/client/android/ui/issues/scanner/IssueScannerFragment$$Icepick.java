/*
 * Saves and restores the fragment's mFlash flag in a Bundle under the key mFlash, through a helper
 * keyed by this class's qualified name. restore returns at once on a null bundle and sets the
 * field before calling the superclass, while save calls the superclass first.
 */
package com.norroria.welreza.client.android.ui.issues.scanner;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class IssueScannerFragment$$Icepick<T extends IssueScannerFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.norroria.welreza.client.android.ui.issues.scanner.IssueScannerFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(final T target, final Bundle state) {
        if (state == null) {
            return;
        }
        target.mFlash = H.getBoolean(state, "mFlash");
        super.restore(target, state);
    }


    @Override
    public void save(final T target, final Bundle state) {
        super.save(target, state);
        H.putBoolean(state, "mFlash", target.mFlash);
    }
}
