/*
 * Provides the current location state plus two suspend callbacks, one for an Android Location and
 * one for separate coordinates; both callbacks accept null input and resume with Unit.
 */
package ru.telvolin.analytics.sdk;

import android.location.Location;

import androidx.annotation.RestrictTo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Источник координат устройства. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LocationSource {

    /**
     * Получение текущего состояния местоположения.
     *
     * @return состояние или null
     */
    @Nullable
    AddressWrapper getLocationState();

    @Nullable
    Object onLocation(@Nullable Location onLocation, @NotNull Continuation<? super Unit> continuation);

    /**
     * Latitude and longitude are boxed Doubles, so either one can be null on its own.
     */
    @Nullable
    Object onCoordinates(
            @Nullable Double latitude,
            @Nullable Double longitude,
            @NotNull Continuation<? super Unit> continuation);
}
