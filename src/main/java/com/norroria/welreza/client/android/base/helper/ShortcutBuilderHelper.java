/*
 * Exposes one static call that returns a new ShortcutInfo.Builder for the given context and
 * shortcut id.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutBuilderHelper {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
