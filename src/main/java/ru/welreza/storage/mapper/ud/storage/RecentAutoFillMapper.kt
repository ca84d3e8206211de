/*
 * Writes a RecentAutoFillEntity into RecentAutoFillStorage, the exact inverse of
 * RecentAutoFillEntityMapper. fullName, address and postalCode keep their names, and the six
 * document values take the shorter storage names such as docType, series and regAddress. Mapping
 * one way and back therefore puts every value in its original field.
 */
package ru.welreza.storage.mapper.ud.storage

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ud.RecentAutoFillEntity
import ru.welreza.storage.entity.ud.RecentAutoFillStorage

@Singleton
class RecentAutoFillMapper : Mapper<RecentAutoFillEntity, RecentAutoFillStorage>() {
    override fun map(from: RecentAutoFillEntity): RecentAutoFillStorage {
        return RecentAutoFillStorage(
            fullName = from.fullName,
            address = from.address,
            postalCode = from.postalCode,
            docType = from.documentType,
            series = from.documentSeries,
            number = from.documentNumber,
            issueDate = from.documentIssueDate,
            issuer = from.documentIssuer,
            regAddress = from.registrationAddress
        )
    }
}
