/*
 * Declares a store that posts batches of events, getting Retrofit responses with no body, loads
 * logger settings, and keeps single events in a keyed cache for reading and removal.
 */
package ru.ralveno.applogger.newlogger.network

import io.reactivex.Observable
import retrofit2.Response
import ru.ralveno.applogger.newlogger.model.NewLoggerConfigModel
import ru.ralveno.applogger.newlogger.model.NewLoggerModel

interface INewLoggerRepository {
    fun sendLogs(messages: List<NewLoggerModel>): Observable<Response<Void>>
    fun fetchConfig(): Observable<NewLoggerConfigModel>
    fun getKeys(): List<String>
    /**
     * Null when nothing is stored under the key.
     */
    fun getLogByKey(key: String): NewLoggerModel?
    fun putLogToCache(message: NewLoggerModel)
    /**
     * Finds the entry from the event itself, not from a given key.
     */
    fun removeLog(message: NewLoggerModel)
    fun removeLogByKey(key: String)
}
