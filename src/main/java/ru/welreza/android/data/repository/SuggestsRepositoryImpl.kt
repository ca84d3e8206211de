/*
 * Tracks suggestions per location and featureId in the Room suggests table, using counters that
 * decide whether one is shown and which one wins. logSuggestSelection, saveSuggest and
 * clearSuggests each read matching rows, build a SuggestStorage, insert it and subscribe
 * themselves on the single scheduler. They return nothing, so callers get no signal when the write
 * finishes. The read methods return Singles on the same scheduler and do nothing until subscribed.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Singleton
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.storage.entity.suggests.SuggestStorage
import ru.welreza.storage.room.Database

@Singleton
internal class SuggestsRepositoryImpl(
    private val db: Database,
    private val appSchedulers: AppSchedulers
) : SuggestsRepository {

    // Логируем в БД только что показанный саджест.
    override fun logSuggestSelection(
        scheduleId: String,
        location: String,
        featureId: String,
        leftAppearancesCounter: Int,
        priority: Int,
        attemptCounter: Int
    ) {
        // filter turns the Single into a Maybe. When the first row already carries this
        // scheduleId, the chain completes without inserting. An empty list has a null first
        // scheduleId, so it leads to an insert.
        db.suggestsDao.getSuggests(scheduleId, location, featureId)
            // Пропускаем, если последний записанный саджест уже с этим scheduleId
            .filter { restoreId ->
                val lastScheduleId = restoreId.firstOrNull()?.scheduleId
                lastScheduleId != scheduleId
            }
            .flatMapCompletable { restoreId ->
                db.suggestsDao.insert(
                    SuggestStorage(
                        location = location,
                        featureId = featureId,
                        leftAppearancesCounter = leftAppearancesCounter,
                        scheduleId = scheduleId,
                        priority = priority,
                        periodicity = priority,
                        attemptCounter = attemptCounter
                    )
                )
            }
            .subscribeOn(appSchedulers.singleScheduler())
            .subscribe()
    }

    // Сбрасываем счётчики найденного саджеста или добавляем новый
    override fun saveSuggest(location: String, featureId: String) {
        // An existing first row keeps its priority and attemptCounter, with only
        // leftAppearancesCounter and periodicity set to 0. With no row, a new one is built with
        // priority 1, zero counters and an unnamed null in the fourth parameter position.
        db.suggestsDao.getByCategory(location, featureId)
            .map {
                val copy = it.firstOrNull()?.copy(
                    leftAppearancesCounter = 0,
                    periodicity = 0
                )
                copy ?: SuggestStorage(
                    location = location,
                    featureId = featureId,
                    leftAppearancesCounter = 0,
                    null,
                    priority = 1,
                    periodicity = 0,
                    attemptCounter = 0
                )
            }
            .flatMapCompletable { db.suggestsDao.insert(it) }
            .subscribeOn(appSchedulers.singleScheduler())
            .subscribe()
    }

    // Возвращаем из БД подходящий саджест с наибольшим количеством показов, а при равенстве - с наибольшим priority
    override fun getSuggests(
        location: String,
        filterFeature: Set<String>
    ): Single<Optional<String>> {
        // fromCallable runs the synchronous getByQuery only on subscription, on the single
        // scheduler.
        return Single.fromCallable { db.suggestsDao.getByQuery(location) }
            .map {
                // An empty filterFeature means no feature filtering, not that nothing matches.
                val tmp = if (filterFeature.isEmpty()) {
                    it
                } else {
                    it.filter { suggestStorage -> filterFeature.contains(suggestStorage.featureId) }
                }
                // sortedByDescending is stable, so the second sort decides and priority only
                // orders ties. For rows A(attempts 3, priority 1), B(attempts 3, priority 5) and
                // C(attempts 1, priority 9), the priority sort gives C, B, A and the attempts sort
                // then gives B, A, C, so B is picked. A row with periodicity 0 always passes the
                // filter.
                val storage = tmp.filter { storage ->
                    // Количество показов параметра должно быть >= периоду
                    storage.attemptCounter >= storage.periodicity
                }
                    .sortedByDescending {
                        // Параметр с наибольшим приоритетом
                        it.priority
                    }
                    .sortedByDescending {
                        // Параметр с наибольшим количеством показов
                        it.attemptCounter
                    }
                    .firstOrNull()
                // When no row passes, the result is an empty Optional rather than an error.
                Optional.ofNullable(storage?.featureId)
            }
            .subscribeOn(appSchedulers.singleScheduler())
    }

    // Уменьшаем кол-во оставшихся показов саджеста (leftAppearancesCounter) и сбрасываем periodicity
    override fun clearSuggests(
        location: String,
        featureId: String
    ) {
        db.suggestsDao.getByCategory(location, featureId)
            .map {
                // An existing first row loses one remaining appearance and gets periodicity 0; for
                // example, 3 becomes 2. A missing row gets the same default as in saveSuggest.
                it.firstOrNull()?.copy(
                    leftAppearancesCounter = it.firstOrNull()?.leftAppearancesCounter?.minus(1)
                        ?: 0,
                    periodicity = 0
                ) ?: SuggestStorage(
                    location = location,
                    featureId = featureId,
                    leftAppearancesCounter = 0,
                    null,
                    priority = 1,
                    periodicity = 0,
                    attemptCounter = 0
                )
            }
            .flatMapCompletable { db.suggestsDao.insert(it) }
            .subscribeOn(appSchedulers.singleScheduler())
            .subscribe()
    }

    // Возвращает true если нужно показывать плашку  и false если нет,
    // leftAppearancesCounter содержит кол-во оставшихся показов саджеста
    override fun getSuggestDetails(location: String, featureId: String): Single<Boolean> {
        return db.suggestsDao.getByCategory(location, featureId)
            .map {
                val storage = it.firstOrNull()
                // A missing row means show. A stored row needs a leftAppearancesCounter above 0,
                // so 0 or less hides it.
                storage == null || storage.leftAppearancesCounter > 0
            }
            .subscribeOn(appSchedulers.singleScheduler())
    }

    override fun getSuggestAddress(location: String, featureId: String): Single<Int> {
        // A missing row reads as 0 here, while getSuggestDetails treats the same case as show.
        return db.suggestsDao.getByCategory(location, featureId)
            .map { it.firstOrNull()?.leftAppearancesCounter ?: 0 }
            .subscribeOn(appSchedulers.singleScheduler())
    }

    // Удаляет саджесты по location из БД
    override fun deleteSuggest(location: String): Completable {
        // deleteByQuery runs inside fromCallable, so nothing is deleted until the returned
        // Completable is subscribed.
        return Completable.fromCallable { db.suggestsDao.deleteByQuery(location) }
            .subscribeOn(appSchedulers.singleScheduler())
    }
}
