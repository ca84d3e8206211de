/*
 * Declares the declaration clarification calls for one item id: reading the required fields as a
 * list, and saving the clarified data, which completes without a value.
 */
package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.entities.ti.declarationclarification.DeclarationClarifiedData
import ru.welreza.entities.ti.declarationclarification.DeclarationRequirementField

interface DeclarationClarificationRepository {

    fun getDeclarationClarification(id: String): Single<List<DeclarationRequirementField>>
    fun saveDeclarationClarification(id: String, declarationClarification: DeclarationClarifiedData): Completable
}
