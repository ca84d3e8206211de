/*
 * Returns the user's device information as a stream, reading the cache first and using the
 * device-list API only when the cache yields nothing.
 */
package ru.welreza.android.data.repository;

import io.reactivex.Observable;

import javax.inject.Singleton;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.repository.UserDeviceRepository;

@Singleton
public class UserDeviceRepositoryImpl implements UserDeviceRepository {
    private final UserDeviceCache cache;
    private final UserDeviceMobileApi api;

    public UserDeviceRepositoryImpl(UserDeviceCache cache, UserDeviceMobileApi api) {
        this.cache = cache;
        this.api = api;
    }

    // Uses the cached value; otherwise loads from the API and stores it, falling back to the loaded value
    @Override
    public Observable<String> getUserDevices() {
        // A cache error becomes an empty stream, so it counts as a miss. api.getUserDeviceList()
        // is called when this method runs but is subscribed only on a miss, and its errors are not
        // caught.
        return cache.getDeviceInfo()
                .onErrorResumeNext(Observable.empty())
                .switchIfEmpty(
                        api.getUserDeviceList()
                                .flatMap((deviceInfo) ->
                                        cache.getUserDevice(deviceInfo)
                                                .onErrorResumeNext(Observable.just(deviceInfo))
                                )
                );
    }
}
