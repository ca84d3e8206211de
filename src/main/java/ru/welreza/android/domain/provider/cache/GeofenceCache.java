package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import java.util.List;

import ru.welreza.android.domain.model.geofence.TrackedGeofence;

import rx.Observable;

/**
 * Интерфейс, описывающий API для получения данных (из БД).
 */
public interface GeofenceCache {

    /**
     * Метод добавление списка геозон
     */
    @NonNull
    Observable<List<TrackedGeofence>> createGeofences(@NonNull List<TrackedGeofence> geofences);

    /**
     * Метод получения списка геозон
     *
     * @return список геозон
     */
    @NonNull
    Observable<List<TrackedGeofence>> getGeofences();


    /**
     * Метод обновления списка геозон
     */
    @NonNull
    Observable<List<TrackedGeofence>> updateGeofences(@NonNull List<TrackedGeofence> geofences);

    /**
     * Метод удаления списка геозон
     */
    @NonNull
    Observable<List<TrackedGeofence>> deleteGeofences(@NonNull List<String> trackedGeofenceIds);

}
