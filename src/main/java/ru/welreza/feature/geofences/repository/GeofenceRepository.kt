package ru.welreza.feature.geofences.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.feature.geofences.model.TrackedGeofence

/**
 * Репозиторий для хранения данных о геозонах и отслеживаемых РПО
 */
interface GeofenceRepository {

    /**
     * Удалить геозоны
     *
     * @param barcodes Barcode'ы удаляемых РПО
     */
    fun deleteGeofences(barcodes: List<String>): Completable


    /**
     * Создать геозоны
     *
     * @param trackedGeofences отслеживаемые РПО
     */
    fun createGeofences(trackedGeofences: List<TrackedGeofence>): Completable


    /**
     * Обновить геозоны
     *
     * @param trackedGeofences отслеживаемые РПО
     */
    fun updateGeofences(trackedGeofences: List<TrackedGeofence>): Completable

    /**
     * Получить весь список отслеживаемых РПО
     *
     */
    fun getGeofences(): Observable<List<TrackedGeofence>>
}
