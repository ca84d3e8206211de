/*
 * Holds the Android Context given to the constructor and returns that same instance to every
 * ContextProvider caller.
 */
package ru.elsator;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class AndroidContextProvider implements ContextProvider {

    @NotNull
    private final Context context;

    public AndroidContextProvider(Context context) {
        this.context = context;
    }

    @Override
    @NotNull
    public Context getContext() {
        return context;
    }

}
