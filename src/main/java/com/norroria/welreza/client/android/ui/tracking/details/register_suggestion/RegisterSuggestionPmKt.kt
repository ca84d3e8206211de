/*
 * Builds a RegisterSuggestionPm and attaches it as a child of the receiving presentation model, so
 * it is tied to that parent's lifecycle. JvmName fixes the facade class name seen from Java.
 */
@file:JvmName("RegisterSuggestionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details.register_suggestion

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.NotificationStateModel

fun PresentationModel.createRegisterSuggestionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    userInfoObservable: Observable<UserInfo>,
    notificationStateModel: NotificationStateModel
) = RegisterSuggestionPm(
    itemObservable,
    userInfoObservable,
    notificationStateModel
).apply {
    attachToParent(this@createRegisterSuggestionPm)
}
