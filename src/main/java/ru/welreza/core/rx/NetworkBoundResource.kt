/*
 * Combines cached rows from the local store with a network refresh into one stream of loading,
 * success and error states. The first cached emission is pushed as loading through a shared
 * subject, then shouldFetch decides whether createCall runs. After a successful call,
 * saveCallResult stores the result and the store is read again as success. A failed call triggers
 * clearCache, then the store is re-read as error. Subclasses supply the store and network methods.
 */
package ru.welreza.core.rx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.reactivestreams.Publisher
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData

abstract class NetworkBoundResource<ResultType : List<*>, RequestType>(private val appSchedulers: AppSchedulers) {

    private val resultSubject: BehaviorSubject<NetworkData<ResultType>> = BehaviorSubject.create()
    open fun observe(): Flowable<NetworkData<ResultType>> = resultFlow

    //сдуа приходят закешированные данные + лоадинг
    private val resultFlow: Flowable<NetworkData<ResultType>> by lazy {
        val dbFlow = loadFromDb()
            .doOnError {
                resultSubject.onNext(
                    NetworkData.error(null, it)
                )
            }
            .firstElement()
            .doOnSuccess {
                resultSubject.onNext(
                    NetworkData.loading(it)
                )
            }
            .flatMapPublisher { dbData -> fetchPublisher(dbData) }
            .startWith(NetworkData.loading(null))
            .observeOn(appSchedulers.singleScheduler())

        // LATEST keeps only the newest unread subject state when a slow subscriber falls behind.
        val result = Flowable.merge(resultSubject.toFlowable(BackpressureStrategy.LATEST), dbFlow)
        result
    }

    private fun fetchPublisher(db: ResultType): Publisher<NetworkData<ResultType>> {
        val fetchFlow: Publisher<NetworkData<ResultType>> = if (shouldFetch(db)) {
            createCall()
                .observeOn(appSchedulers.ioScheduler())
                .doOnSuccess { result -> saveCallResult(result) }
                .flatMapPublisher { loadFromDb().map { newData -> NetworkData.success(newData) } }
                .onErrorResumeNext { t: Throwable ->
                    onNetworkError(t)
                }
        } else {
            loadFromDb().map { NetworkData.success(it) }
        }
        return fetchFlow
    }

    private fun onNetworkError(throwable: Throwable): Publisher<NetworkData<ResultType>> {
        // Runs before the store is re-read, so the error carries whatever the store holds after
        // clearing.
        clearCache()
        return loadFromDb()
            .map { cacheData ->
                NetworkData.error(
                    cacheData,
                    throwable
                )
            }
    }

    protected abstract fun saveCallResult(item: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun loadFromDb(): Flowable<ResultType>

    protected abstract fun createCall(): Single<RequestType>

    /**
     * Does nothing by default, so a failed call reports the cached rows unchanged.
     */
    protected open fun clearCache() = Unit
}
