/*
 * Passes declaration clarification reads and saves for a barcode straight to the API. It returns
 * the API's Single of required fields and its Completable for the save, without caching or
 * mapping.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.android.data.provider.api.DeclarationClarificationApi
import ru.welreza.android.domain.repository.DeclarationClarificationRepository
import ru.welreza.entities.ti.declarationclarification.DeclarationClarifiedData
import ru.welreza.entities.ti.declarationclarification.DeclarationRequirementField

class DeclarationClarificationRepositoryImpl(private val api: DeclarationClarificationApi) : DeclarationClarificationRepository {
    override fun getDeclarationClarification(barcode: String): Single<List<DeclarationRequirementField>> {
        return api.getDeclarationFields(barcode)
    }

    /**
     * The returned Completable is the API's own save call; nothing is stored locally.
     */
    override fun saveDeclarationClarification(barcode: String, declarationClarifiedData: DeclarationClarifiedData): Completable {
        return api.saveDeclarationClarification(barcode, declarationClarifiedData)
    }
}
