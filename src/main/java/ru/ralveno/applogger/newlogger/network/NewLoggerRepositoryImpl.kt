package ru.ralveno.applogger.newlogger.network

import com.kernel.falcon.Cache
import com.kernel.falcon.models.Duration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response
import ru.ralveno.applogger.api.AppLoggerApiService
import ru.ralveno.applogger.data.LogDiskCache
import ru.ralveno.applogger.newlogger.model.NewLoggerConfigModel
import ru.ralveno.applogger.newlogger.model.NewLoggerModel

internal class NewLoggerRepositoryImpl(
    private val api: AppLoggerApiService,
    private val diskCache: LogDiskCache<NewLoggerModel>,
    private val cache: Cache<Any>
) : INewLoggerRepository {

    companion object {
        /**
         * One cache slot holds the config; anything else stored here would fail the cast below.
         */
        private const val CONFIG_NEW_LOGGER_KEY = "config_new_logger_key"
    }

    // region Configuration

    /**
     * Загружает конфигурацию с кэшированием
     */
    override fun fetchConfig(): Observable<NewLoggerConfigModel> {
        // A loaded or fallback config is reused for one hour before refetching.
        val duration = Duration(1, TimeUnit.HOURS)
        val newLoggerConfigCached =
            cache.getAndCleanupIfDead(CONFIG_NEW_LOGGER_KEY) as NewLoggerConfigModel?

        return if (newLoggerConfigCached == null) {
            // Any fetch error yields enabled = true, period = 60, so subscribers never see an
            // error.
            api.fetchNewLoggerConfig()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(
                    Observable.just(NewLoggerConfigModel(enabled = true, period = 60))
                )
                .map {
                    // Runs after the error fallback, so the default config is cached for an hour
                    // too; runs on the main thread.
                    cache.set(CONFIG_NEW_LOGGER_KEY, it, duration)
                    it
                }
        } else {
            // A cached value is emitted at once, with no thread switch.
            Observable.just(newLoggerConfigCached)
        }
    }

    // endregion

    // region Log Sending & Caching

    /**
     * Отправляет список логов на сервер
     */
    override fun sendLogs(messages: List<NewLoggerModel>): Observable<Response<Void>> {
        return api.postNewLog(messages)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Создает ключ для кэширования на основе timestamp
     */
    private fun createKey(message: NewLoggerModel): String {
        // A hash of type, subtype and category follows the timestamp, so logs of one millisecond
        // keep entries of their own; a log read back from the cache gives the same key.
        return "${message.timestamp}_${listOf(message.type, message.subType, message.category).hashCode()}"
    }

    /**
     * Получает все ключи логов из кэша
     */
    override fun getKeys(): List<String> {
        return diskCache.keys
    }

    /**
     * Получает лог по ключу из кэша
     */
    override fun getLogByKey(key: String): NewLoggerModel? {
        return diskCache.getMessage(key)
    }

    /**
     * Сохраняет лог в кэш
     */
    override fun putLogToCache(message: NewLoggerModel) {
        diskCache.put(createKey(message), message)
    }

    /**
     * Удаляет лог из кэша
     */
    override fun removeLog(message: NewLoggerModel) {
        // Works only while the fields of the key are unchanged since putLogToCache.
        diskCache.removeMessage(createKey(message))
    }

    /**
     * Удаляет лог из кэша по ключу
     */
    override fun removeLogByKey(key: String) {
        diskCache.removeMessage(key)
    }

    // endregion
}
