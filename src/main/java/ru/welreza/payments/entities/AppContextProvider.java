package ru.welreza.payments.entities;

import android.content.Context;

/**
 * Hands the application context to view models and repositories (Kotlin reads it as
 * {@code context} or {@code getContext()}).
 */
public interface AppContextProvider {
    Context getContext();
}
