/*
 * Builds a PowerOfAttorneyUserProfileControl from the given dependencies and attaches it to the
 * receiving presentation model. The control is returned so the caller can bind its actions and
 * states.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.powerOfAttorneyUserProfileControl(
    userInfoObservable: Observable<UserInfo>,
    settingsRepository: SettingsRepository,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    networkStateManager: NetworkStateManager
): PowerOfAttorneyUserProfileControl {
    val control =
        PowerOfAttorneyUserProfileControl(
            userInfoObservable = userInfoObservable,
            settingsRepository = settingsRepository,
            powerOfAttorneyRepository = powerOfAttorneyRepository,
            networkStateManager = networkStateManager
        )
    // Attaching happens before the control is returned, so it is already part of this presentation
    // model.
    control.attachToParent(this)
    return control
}
