/*
 * Declares the contract for fetching remote configuration, sending batches of log messages, and
 * keeping log entries in a key-addressed local cache that can be listed, read, written and
 * cleared.
 */
package ru.ralveno.applogger.oldlogger.network

import io.reactivex.Observable
import retrofit2.Response
import ru.ralveno.applogger.api.model.Configuration
import ru.ralveno.applogger.api.model.DeviceInfo
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

internal interface IOldLoggerRepository {

    fun fetchConfiguration(deviceInfo: DeviceInfo): Observable<Configuration>

    fun sendLogs(messages: List<OldLoggerModel>): Observable<Response<Void>>

    fun getKeys(): List<String>

    fun getLogByKey(key: String): OldLoggerModel?

    fun putLogToCache(message: OldLoggerModel)

    fun removeLog(message: OldLoggerModel)

    fun removeLogByKey(key: String)
}
