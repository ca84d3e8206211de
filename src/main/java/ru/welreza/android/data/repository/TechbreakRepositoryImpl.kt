/*
 * Serves the current technical-break notice through a network-bound resource that reads from an
 * in-memory BehaviorSubject and asks the API again only when the one-minute cache strategy allows.
 * Fetched results are pushed into the subject and the strategy is marked refreshed, so every
 * subscriber sees the newest list. Callers get only the first notice, or null when the list is
 * empty.
 */
package ru.welreza.android.data.repository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.jvm.optionals.toList
import ru.welreza.android.data.cache.LifeCacheStrategy
import ru.welreza.android.data.entity.tb.TechbreakResult
import ru.welreza.android.data.provider.api.TechbreakApi
import ru.welreza.android.domain.repository.TechbreakRepository
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.tb.Techbreak

class TechbreakRepositoryImpl constructor(
    val techbreakApi: TechbreakApi,
    private val appSchedulers: AppSchedulers,
    private val timeProvider: TimeProvider
) : TechbreakRepository {
    /**
     * The subject starts with an empty list, so loadFromDb emits at once, before any fetch.
     * BehaviorSubject replays the latest list to each new subscriber.
     */
    private val infoSubject: Subject<List<Techbreak>> =
        BehaviorSubject.createDefault(listOf<Techbreak>())

    /**
     * This one strategy instance is shared by every getInfo call, so separate subscribers share
     * one refresh window.
     */
    private var cacheStrategy = LifeCacheStrategy(timeProvider, 1, TimeUnit.MINUTES)

    override fun getInfo(): Flowable<NetworkData<Techbreak>> {
        return object : NetworkBoundResource<List<Techbreak>, TechbreakResult>(appSchedulers) {
            /**
             * The decision ignores the cached data and rests only on the cache strategy, so an
             * empty list alone does not force a fetch.
             */
            override fun shouldFetch(data: List<Techbreak>?): Boolean = cacheStrategy.refreshIfExpired()

            override fun createCall(): Single<TechbreakResult> {
                return techbreakApi.getInfo()
            }

            override fun loadFromDb(): Flowable<List<Techbreak>> {
                // LATEST keeps only the newest list when a downstream consumer falls behind.
                return infoSubject.toFlowable(BackpressureStrategy.LATEST)
            }

            override fun saveCallResult(networkItem: TechbreakResult) {
                // A missing techbreak is published as an empty list
                infoSubject.onNext(Optional.ofNullable(networkItem.message).toList())
                // The refresh mark is set after the new list is published to the subject.
                cacheStrategy.markRefreshed()
            }
        }.observe().map { NetworkData(it.status, it.data?.firstOrNull(), it.error) }
    }
}
