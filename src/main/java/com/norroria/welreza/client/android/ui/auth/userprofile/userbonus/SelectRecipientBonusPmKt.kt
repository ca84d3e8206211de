/*
 * Extension factory that lets any PresentationModel create a SelectRecipientBonusPm as its child,
 * passing the repository, string provider and the three input streams straight through to the
 * constructor.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.SendParcelRepository

fun PresentationModel.createSelectRecipientBonusPm(
    sendParcelRepository: SendParcelRepository,
    stringProvider: StringProvider,
    deliveryEstimationObservable: Observable<DeliveryEstimation>,
    userInfoObservable: Observable<UserInfo>,
    sendParcelInfoObservable: Observable<SendParcelInfo>
): SelectRecipientBonusPm {
    // Arguments keep the constructor's order, and attachToParent(this) runs inside also before the
    // instance is returned, so callers always receive a child already bound to the receiver model.
    return SelectRecipientBonusPm(
        sendParcelRepository,
        stringProvider,
        deliveryEstimationObservable,
        userInfoObservable,
        sendParcelInfoObservable
    ).also { it.attachToParent(this) }
}
