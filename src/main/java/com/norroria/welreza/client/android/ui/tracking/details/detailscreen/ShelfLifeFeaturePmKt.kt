/*
 * Creates a ShelfLifeFeaturePm as a child of the receiving presentation model. The caller passes
 * its own user-info state, use case, item stream and network manager. attachToParent binds the
 * child to this receiver so that it follows the receiver's lifecycle.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

fun PresentationModel.createShelfLifeFeaturePm(
    userInfoState: PresentationModel.State<UserInfo>,
    getUserInfo: GetUserInfo,
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    networkStateManager: NetworkStateManager
): ShelfLifeFeaturePm {
    return ShelfLifeFeaturePm(
        userInfoState = userInfoState,
        getUserInfo = getUserInfo,
        itemObservable = itemObservable,
        networkStateManager = networkStateManager
    ).also { it.attachToParent(this) }
}
