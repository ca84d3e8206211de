/*
 * Declares the reactive members a settings presentation model exposes to its views, with no
 * behaviour of its own. These are boolean states for theme, login, visibility, progress and
 * errors, use cases for account, theme and subscription work, commands the view reacts to, and two
 * confirmation dialogs.
 */
package com.norroria.welreza.client.android.ui.setting

import com.norroria.welreza.client.android.base.helper.LinkablePm
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.setting.GetNotificationsState
import ru.welreza.core.rxpm.UseCase

/**
 * Shared contract for the settings presentation models, typed as UserSettingsCommonPm gives its
 * members.
 */
interface SettingsCommon : LinkablePm {
    val loadUserUseCase: UseCase<ThemeMode, ThemeMode>
    val userInfoUseCase: UseCase<UserInfo, Unit>
    val themeState: PresentationModel.State<Boolean>
    val loggedInState: PresentationModel.State<Boolean>
    val visibleState: PresentationModel.State<Boolean>
    val enabledState: PresentationModel.State<Boolean>

    val progressState: PresentationModel.State<Boolean>
    val isSystemSettingsWasOpenedState: PresentationModel.State<Boolean>
    val errorState: PresentationModel.State<Boolean>
    val showToastCommand: PresentationModel.Command<Unit>

    val notificationsCheck: CheckControl

    val refreshUseCase: UseCase<PushSubscriptionEvent, PushSubscriptionEvent>
    val saveUseCase: UseCase<Unit, Unit>
    val syncUseCase: UseCase<EmailSubscriptionEvent, EmailSubscriptionEvent>
    val colorThemeUseCase: UseCase<Unit, Unit>
    /**
     * The input is a nullable Boolean while the result is non-null, so null may be emitted into
     * this use case.
     */
    val logoutUseCase: UseCase<Boolean?, Boolean>
    val deleteAccountUseCase: UseCase<Boolean, Boolean>
    /**
     * Takes a notifications-state result as input and reports a Boolean outcome.
     */
    val clearCacheUseCase: UseCase<GetNotificationsState.Result, Boolean>
    val navigateCommand: PresentationModel.Command<Unit>
    val showDialogCommand: PresentationModel.Command<String>

    /**
     * Both dialogs are typed with Unit as what is shown and Boolean as the answer.
     */
    val deleteDialog: DialogControl<Unit, Boolean>
    val logoutDialog: DialogControl<Unit, Boolean>
    val registerAction: PresentationModel.Action<Boolean>
    val closeCommand: PresentationModel.Command<Unit>
    val selectColorCommand: PresentationModel.Command<Unit>
    val openSilentModeCommand: PresentationModel.Command<Int>
    val switchThemeUseCase: UseCase<Unit, Unit>

    /**
     * A plain value, unlike loggedInState, so it can be read without subscribing.
     */
    val isLoggedIn: Boolean
}
