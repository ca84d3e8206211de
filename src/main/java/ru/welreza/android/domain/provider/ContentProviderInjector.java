/*
 * Lets an implementation supply dependencies to a given non-null ContentProvider instance.
 */
package ru.welreza.android.domain.provider;

import android.support.annotation.NonNull;

/**
 * Интерфейс инъектора для провайдеров
 */
public interface ContentProviderInjector {

    void inject(@NonNull ContentProvider contentProvider);

}
