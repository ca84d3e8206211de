/*
 * Rebuilds a RecentAutoFillEntity from its storage form and copies all nine values. fullName,
 * address and postalCode keep their names. docType, series, number, issueDate, issuer and
 * regAddress become documentType, documentSeries, documentNumber, documentIssueDate,
 * documentIssuer and registrationAddress.
 */
package ru.welreza.storage.mapper.ud.entity

import javax.inject.Singleton

import ru.welreza.Mapper
import ru.welreza.entities.ud.RecentAutoFillEntity
import ru.welreza.storage.entity.ud.RecentAutoFillStorage

@Singleton
class RecentAutoFillEntityMapper : Mapper<RecentAutoFillStorage, RecentAutoFillEntity>() {
    override fun map(from: RecentAutoFillStorage): RecentAutoFillEntity {
        return RecentAutoFillEntity(
            fullName = from.fullName,
            address = from.address,
            postalCode = from.postalCode,
            documentType = from.docType,
            documentSeries = from.series,
            documentNumber = from.number,
            documentIssueDate = from.issueDate,
            documentIssuer = from.issuer,
            registrationAddress = from.regAddress
        )
    }
}
