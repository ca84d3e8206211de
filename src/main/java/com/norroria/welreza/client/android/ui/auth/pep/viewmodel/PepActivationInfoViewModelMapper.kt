/*
 * Copies a domain PepActivationInfo into the view model, with activationLink becoming
 * mActivationUrl and the other three URLs kept in order.
 */
package com.norroria.welreza.client.android.ui.auth.pep.viewmodel

import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.ud.PepActivationInfo

class PepActivationInfoViewModelMapper : Mapper<PepActivationInfo, PepActivationInfoViewModel>() {
    override fun map(from: PepActivationInfo) = PepActivationInfoViewModel(
        from.activationLink,
        from.successUrl,
        from.failedUrl,
        from.retryUrl
    )
}
