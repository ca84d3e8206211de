/*
 * Declares a module interface that yields an Android Context; AndroidContextProvider implements
 * it.
 */
package ru.elsator;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextProvider extends DiModule {

    @NotNull
    Context getContext();
}
