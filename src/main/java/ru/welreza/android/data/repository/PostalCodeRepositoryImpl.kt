/*
 * Persists, lists and modifies postal code records through the storage layer, using the mapper to
 * turn storage entities into domain models. Each write returns a Completable chained with andThen,
 * so the following read or mapping happens only after the write completes.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date
import javax.inject.Singleton
import ru.welreza.android.data.mapper.entity.pc.PostalCodeMapper
import ru.welreza.android.domain.model.pc.PostalCode
import ru.welreza.android.domain.repository.PostalCodeRepository
import ru.welreza.entities.pc.PostalCodeEntity
import ru.welreza.storage.PostalCodeDataStorage

@Singleton
internal class PostalCodeRepositoryImpl(
    private val mPostalCodeStorage: PostalCodeDataStorage,
    private val mMapper: PostalCodeMapper
) : PostalCodeRepository {

    override fun getPostalCodes(
        postalCode: String,
        address: String,
        date: Date,
        name: String?
    ): Observable<PostalCode> {
        // The same entity instance is saved and then mapped, so the emitted PostalCode reflects
        // the arguments rather than a fresh read from storage.
        val postalCodeEntity = PostalCodeEntity(name, address, postalCode, date)
        return mPostalCodeStorage
            .savePostalCode(postalCodeEntity)
            .andThen(Observable.fromCallable { mapPostalCodeEntity(postalCodeEntity) })
    }

    override fun updatePostalCodeName(
        postalCode: String,
        name: String,
        date: Date
    ): Observable<PostalCode> {
        // The read is built eagerly here but subscribed only after deletePostalCodes completes, so
        // it observes storage as that call leaves it.
        return mPostalCodeStorage
            .deletePostalCodes(postalCode, name, date)
            .andThen(
                mPostalCodeStorage.getPostalCodes(postalCode, date)
                    .map(mMapper::map)
            )
    }

    override fun getAllPostalCode(): Observable<List<PostalCode>> {
        return mPostalCodeStorage
            .getAll()
            .map(mMapper::mapList)
    }

    override fun deletePostalCodes(codeCreationTimePairs: Collection<*>): Completable {
        // The cast is unchecked, so callers must pass Pair<String, Date> elements. A wrong element
        // type is not detected here and fails only where storage reads the elements.
        @Suppress("UNCHECKED_CAST")
        return mPostalCodeStorage.savePostalCodes(codeCreationTimePairs as Collection<Pair<String, Date>>)
    }

    private fun mapPostalCodeEntity(postalCodeEntity: PostalCodeEntity): PostalCode {
        return mMapper.map(postalCodeEntity)
    }
}
