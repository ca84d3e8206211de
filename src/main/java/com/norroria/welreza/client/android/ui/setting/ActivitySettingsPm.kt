/*
 * Holds the settings screen's login and theme flags. Once bound, it turns each user-info action
 * into a subscription to the cached user. Each user it receives sets the registration flag and is
 * handed to the view as a command.
 */
package com.norroria.welreza.client.android.ui.setting

import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.rxpm.createUseCase

class ActivitySettingsPm(
    private val cachedUser: GetCachedUser
) : ScreenPresentationModel() {

    val themeState = State(false)
    val loggedInState = State(false)

    val colorSwitchUseCase = createUseCase<(Int) -> Unit, Unit>()
    val userInfoUseCase = createUseCase<Unit, Unit>()

    val userInfoCommand = Command<UserInfo>()

    override fun performBind() {
        super.performBind()

        userInfoUseCase.actions
            .flatMap { cachedUser.observeCachedUser() }
            .subscribeFunctionUnbound { onUserInfoLoaded(it) }

        // Fires the first load during bind, so the view gets a user without asking for one.
        userInfoUseCase.emitAction(Unit)
    }

    private fun onUserInfoLoaded(userInfo: UserInfo) {
        loggedInState.consumer.accept(userInfo.isRegistered)
        executeCommand(userInfoCommand, userInfo)
    }
}
