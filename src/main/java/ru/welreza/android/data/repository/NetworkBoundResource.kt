/*
 * Combines a database cache with a network fetch. The first database value decides, through
 * shouldFetch, whether fetchRemote runs. The stream emits loading(null), then loading with the
 * cached value. It ends with success built from database data, or with an error that carries the
 * database data after a failed fetch. Subclasses supply the four abstract steps.
 */
package ru.welreza.android.data.repository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import ru.welreza.entities.NetworkData

@Suppress("UNCHECKED_CAST")
abstract class NetworkBoundResource<ResultType : List<*>, RequestType>(
    private val appSchedulers: AppSchedulers
) {

    /**
     * Side channel for the cached-value loading state and database errors, merged into the result.
     */
    private val resultSubject: BehaviorSubject<NetworkData<ResultType>> = BehaviorSubject.create()

    /**
     * Built once per instance, so every getResult call returns the same Flowable. Each
     * subscription still reruns the database and network chain.
     */
    private val resultLazy = lazy {

        // firstElement keeps only the first database value. If the database completes empty, only
        // loading(null) is emitted by this branch.
        val remoteDataAsEmptyFlowable = loadFromDb()
            .doOnError {
                // The error is also passed on down the chain.
                resultSubject.onNext(NetworkData.error(onError = it, cacheData = null))
            }
            .firstElement()
            .doOnSuccess {
                resultSubject.onNext(NetworkData.loading(data = it))
            }


        val remoteDataObservable = remoteDataAsEmptyFlowable.flatMapPublisher { dbValue ->
            if (shouldFetch(dbValue)) {

                // Moving to the io scheduler makes saveCallResult run off the UI thread.
                fetchRemote()
                    .observeOn(appSchedulers.io())
                    .doOnSuccess {
                        saveCallResult(it)
                    }
                    .flatMapPublisher {
                        // Reloading from the database makes success reflect what was stored. Later
                        // database changes continue to be emitted.
                        this.loadFromDb()
                            .map {
                                NetworkData.success(it)
                            }
                    }
                    .onErrorResumeNext { throwable: Throwable ->
                        this.onFetchFailed()

                        loadFromDb()
                            .map {
                                NetworkData.error(
                                    onError = throwable,
                                    cacheData = it
                                )
                            }
                    }
            } else {
                loadFromDb()
                    .map {
                        NetworkData.success(
                            data = it
                        )
                    }
            }
        }
            .startWith(
                NetworkData.loading(data = null)
            )
            .observeOn(appSchedulers.ui())


        Flowable.merge(
            resultSubject.toFlowable(BackpressureStrategy.LATEST),
            remoteDataObservable
        )
    }

    fun getResult() = lazyLoadResult()

    private fun lazyLoadResult(): Flowable<NetworkData<ResultType>> = resultLazy.value

    @Throws(IOException::class)
    protected abstract fun saveCallResult(item: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun loadFromDb(): Flowable<ResultType>

    protected abstract fun fetchRemote(): Single<RequestType>

    protected open fun onFetchFailed() {
    }
}
