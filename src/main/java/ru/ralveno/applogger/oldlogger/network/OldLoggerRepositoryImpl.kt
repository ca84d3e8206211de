/*
 * Implements the logger repository by forwarding the two network calls to the API service and all
 * cache operations to a disk cache. Both network streams subscribe on a new thread and deliver
 * their results on the Android main thread. Cache entries are keyed by the model's timestamp
 * string, so putting and removing by model address the same entry.
 */
package ru.ralveno.applogger.oldlogger.network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import ru.ralveno.applogger.api.AppLoggerApiService
import ru.ralveno.applogger.api.model.Configuration
import ru.ralveno.applogger.api.model.DeviceInfo
import ru.ralveno.applogger.data.LogDiskCache
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

internal class OldLoggerRepositoryImpl(
    private val api: AppLoggerApiService,
    private val cache: LogDiskCache<OldLoggerModel>,
) : IOldLoggerRepository {

    override fun fetchConfiguration(deviceInfo: DeviceInfo): Observable<Configuration> {
        return api.fetchConfiguration(deviceInfo)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun sendLogs(messages: List<OldLoggerModel>): Observable<Response<Void>> {
        return api.postLog(messages).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Two models with equal timestamps produce the same key, for example 1700 becomes "1700" for
     * both, so they share one cache slot.
     */
    private fun createKey(model: OldLoggerModel): String {
        return model.timestamp.toString()
    }

    override fun getKeys(): List<String> {
        return cache.getKeys()
    }

    override fun getLogByKey(key: String): OldLoggerModel? {
        return cache.getMessage(key)
    }

    override fun putLogToCache(message: OldLoggerModel) {
        cache.put(createKey(message), message)
    }

    override fun removeLog(message: OldLoggerModel) {
        cache.removeMessage(createKey(message))
    }

    override fun removeLogByKey(key: String) {
        cache.removeMessage(key)
    }
}
