/*
 * Caches new-logger models and uploads them in batches. log() hands each model to one background
 * thread that stores it and pings a subject. Once the remote config loads, those pings are
 * throttled to at most one send per config period, and a send runs only when the config is
 * enabled. Each send collects the cached models, then deletes them on success or caches them again
 * on failure.
 */
package ru.ralveno.applogger.newlogger.interactor

import com.google.gson.Gson

import android.util.Log

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import ru.ralveno.applogger.BuildConfig
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.newlogger.network.INewLoggerRepository

class NewLoggerInteractorImpl(private val repository: INewLoggerRepository) : INewLoggerInteractor {

    /**
     * One thread keeps all cache work in submission order.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    /**
     * Pings sent before the config arrives are lost, though their models stay cached.
     */
    private val publisher = PublishSubject.create<Long>()

    init {
        // Cached logs are sent at most once per configured period
        repository.fetchConfig()
            .subscribe({ config ->
                publisher.throttleLatest(config.period, TimeUnit.SECONDS)
                    .subscribe {
                        // With period 30, a burst of pings sends at once, then at most once per 30
                        // seconds.
                        if (config.enabled) sendLogs()
                    }
            }) { it.printStackTrace() }
    }

    override fun log(message: NewLoggerModel) {
        val json = Gson().toJson(message)
        if (BuildConfig.DEBUG) {
            Log.d(NewLoggerInteractorImpl::class.java.simpleName, "logMessage: $json")
        }
        executor.execute {
            repository.putLogToCache(message)
            publisher.onNext(System.currentTimeMillis())
        }
    }

    private fun sendLogs() {
        executor.execute {
            val keys = repository.getKeys()
            if (keys.isNotEmpty()) {
                val models = mutableListOf<NewLoggerModel>()
                keys.forEach { key ->
                    val model = repository.getLogByKey(key)
                    // Unreadable keys are removed so they are not read again.
                    if (model == null) {
                        repository.removeLogByKey(key)
                    } else {
                        models.add(model)
                    }
                }

                if (models.isNotEmpty()) {
                    repository.sendLogs(models)
                        .subscribe({
                            deleteLogs(models)
                        }) {
                            // On failure the batch is put to the cache again so a later send can
                            // retry it.
                            reSaveLogs(models)
                            it.printStackTrace()
                        }
                }
            }
        }
    }

    /**
     * Runs on the executor so removals follow other queued cache work.
     */
    private fun deleteLogs(models: MutableList<NewLoggerModel>) {
        executor.execute {
            models.forEach { model ->
                repository.removeLog(model)
            }
        }
    }

    private fun reSaveLogs(models: MutableList<NewLoggerModel>) {
        executor.execute {
            models.forEach { model ->
                repository.putLogToCache(model)
            }
        }
    }
}
