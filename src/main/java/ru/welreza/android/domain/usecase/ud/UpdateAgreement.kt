/*
 * Calls fetchAdvSettings on the injected AdvMobileApi with the agreement flag and subscribes the
 * returned Single on Schedulers.io().
 */
package ru.welreza.android.domain.usecase.ud

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.welreza.android.domain.provider.api.AdvMobileApi

class UpdateAgreement(
    private val api: AdvMobileApi
) {
    fun update(isAgreementExists: Boolean): Single<*> =
        api.fetchAdvSettings(isAgreementExists).subscribeOn(Schedulers.io())
}
