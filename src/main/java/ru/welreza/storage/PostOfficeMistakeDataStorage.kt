/*
 * Declares storage for post office mistakes: save one, delete one by id, and read all of them once
 * as a Single.
 */
package ru.welreza.storage

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.po.mistake.PostOfficeMistakeEntity

interface PostOfficeMistakeDataStorage : BaseDataStorage {
    fun saveMistake(mistake: PostOfficeMistakeEntity): Completable
    fun deleteMistake(id: Int): Completable
    fun getAll(): Single<List<PostOfficeMistakeEntity>>
}
