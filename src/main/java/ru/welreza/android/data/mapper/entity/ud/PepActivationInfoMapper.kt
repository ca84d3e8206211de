/*
 * Renames the PEP activation network fields to the domain PepActivationInfo, passing the
 * activation link and the success, fail and retry callback URLs through unchanged with no checks
 * or defaults.
 */
package ru.welreza.android.data.mapper.entity.ud

import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.ud.PepActivationInfoNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.PepActivationInfo

@Singleton
class PepActivationInfoMapper : Mapper<PepActivationInfoNetwork, PepActivationInfo>() {
    override fun map(from: PepActivationInfoNetwork) = PepActivationInfo(
        activationLink = from.activationLinkUrl,
        successUrl = from.successCallbackUrl,
        failedUrl = from.failCallbackUrl,
        retryUrl = from.retryCallbackUrl
    )
}
