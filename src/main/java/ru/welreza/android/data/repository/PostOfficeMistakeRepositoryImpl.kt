/*
 * Sends a post office mistake by mapping it to a storage entity, saving it, and then running the
 * offline executor's collectResults, in that order. Unlike the feedback path, no account tokens
 * are passed to storage.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeEntityMapper
import ru.welreza.android.data.mapper.entity.mistake.PostOfficeMistakeMapper
import ru.welreza.android.domain.model.po.PostOfficeMistake
import ru.welreza.android.domain.repository.PostOfficeMistakeRepository
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity
import ru.welreza.storage.PostOfficeMistakeDataStorage

internal class PostOfficeMistakeRepositoryImpl(
    private val postOfficeMistakeDataStorage: PostOfficeMistakeDataStorage,
    private val insideMapper: PostOfficeMistakeEntityMapper,
    private val outsideMapper: PostOfficeMistakeMapper,
    private val mistakeOfflineExecutor: MistakeOfflineRequestExecutor
) : PostOfficeMistakeRepository {

    override fun sendPostOfficeMistake(postOfficeMistake: PostOfficeMistake): Completable {
        // concatArray subscribes to the sync step only after the save completes. A save error
        // skips the sync and is passed downstream.
        return Completable.concatArray(
            Observable.just(postOfficeMistake).map(insideMapper::map).flatMapCompletable(::saveMistakeEntity),
            getOfflineSyncCompletable()
        )
    }

    private fun saveMistakeEntity(entity: PostOfficeMistakeEntity): Completable {
        return postOfficeMistakeDataStorage.saveMistake(entity)
    }

    /**
     * The callable runs on each subscription, not when this Completable is built, and its result
     * is ignored.
     */
    private fun getOfflineSyncCompletable() = Completable.fromCallable { mistakeOfflineExecutor.collectResults() }
}
