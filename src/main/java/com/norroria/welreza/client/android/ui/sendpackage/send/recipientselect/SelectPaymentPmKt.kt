/*
 * Creates a SelectPaymentPm from the parcel-info stream and string provider, then attaches it to
 * the receiving presentation model as a child through attachToParent.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.provider.StringProvider

fun PresentationModel.selectPaymentPm(
    sendParcelInfoObservable: Observable<SendParcelInfo>,
    stringProvider: StringProvider,
): SelectPaymentPm = SelectPaymentPm(sendParcelInfoObservable, stringProvider).apply { attachToParent(this@selectPaymentPm) }
