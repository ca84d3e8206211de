/*
 * Extension factory that creates a SendForeignRecipientBonusPm as a child of the receiving
 * PresentationModel, forwarding the preferences, string provider and the delivery estimation, user
 * info and parcel info streams unchanged.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.entities.sendpackage.DeliveryEstimationEntity

fun PresentationModel.createSendForeignRecipientBonusPm(
    sendForeignPreferences: SendForeignPreferences,
    stringProvider: StringProvider,
    deliveryEstimationObservable: Observable<DeliveryEstimationEntity>,
    userInfoObservable: Observable<UserInfo>,
    sendParcelInfoObservable: Observable<SendParcelInfo>
): SendForeignRecipientBonusPm {
    // attachToParent(this) runs in also before returning, so the child is bound to the caller; the
    // five arguments keep the constructor's order.
    return SendForeignRecipientBonusPm(
        sendForeignPreferences,
        stringProvider,
        deliveryEstimationObservable,
        userInfoObservable,
        sendParcelInfoObservable
    ).also { it.attachToParent(this) }
}
