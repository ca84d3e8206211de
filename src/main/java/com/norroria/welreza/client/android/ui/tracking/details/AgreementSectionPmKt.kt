/*
 * Builds an agreement section model with the given service and attaches it as a child of the
 * receiving presentation model.
 */
@file:JvmName("AgreementSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details

import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.delivery.AgreementsService

fun PresentationModel.bindAgreementSection(
    agreementsService: AgreementsService
): AgreementSectionPm = AgreementSectionPm(agreementsService).apply {
    attachToParent(this@bindAgreementSection)
}
