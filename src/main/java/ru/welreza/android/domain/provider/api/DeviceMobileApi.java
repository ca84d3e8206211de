/*
 * Contract for device registration and unregistration, each a Completable reporting only
 * completion or error.
 */
package ru.welreza.android.domain.provider.api;

import io.reactivex.Completable;

public interface DeviceMobileApi {

    Completable registerDevice();

    Completable unregisterDevice();

}
