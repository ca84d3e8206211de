/*
 * Builds a CourierC2CProfPm and attaches it to the receiving presentation model before returning
 * it. JvmName sets the Java facade class name to CourierC2CProfPmKt rather than one derived from
 * this file's name.
 */
@file:JvmName("CourierC2CProfPmKt")

package com.norroria.welreza.client.android.ui.c2cprof

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.repository.SettingsRepository

internal fun PresentationModel.createCourierC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    isRpoWithC2CProfDiscount: Boolean,
    settingsRepository: SettingsRepository
): CourierC2CProfPm {

    val courierC2CProfPm =
        CourierC2CProfPm(userInfoObservable, isRpoWithC2CProfDiscount, settingsRepository)
    // Attachment comes before the return, so callers always get a child already bound to this
    // parent.
    courierC2CProfPm.attachToParent(this)
    return courierC2CProfPm
}
