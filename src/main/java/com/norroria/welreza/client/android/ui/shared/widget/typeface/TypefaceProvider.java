/*
 * Loads font files from the app's assets by name and caches each Typeface through a weak
 * reference. A font is reloaded when its entry is absent or the typeface has been collected.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TypefaceProvider {

    private static final Map cache = new HashMap(0);

    public static Typeface loadTypeface(AssetManager assets, String typefaceName) {
        Reference<Typeface> reference = (Reference<Typeface>) cache.get(typefaceName);
        if (reference == null || reference.get() == null) {
            // A name such as "roboto-regular" maps to the asset path fonts/roboto-regular.ttf.
            reference = new WeakReference<>(Typeface.createFromAsset(assets, "fonts/" + typefaceName + ".ttf"));
            cache.put(typefaceName, reference);
        }

        return reference.get();
    }
}
