package com.norroria.welreza.client.android.ui.setting

import com.norroria.welreza.client.android.base.helper.LinkablePm
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.core.rxpm.UseCase

/**
 * Shared contract for the settings presentation models. Every member is typed with Any?, so
 * implementers and binders must cast values to their real types themselves.
 */
interface SettingsCommon : LinkablePm {
    val loadUserUseCase: UseCase<Any?>
    val themeState: PresentationModel.State<Any?>
    val loggedInState: PresentationModel.State<Any?>
    val visibleState: PresentationModel.State<Any?>
    val enabledState: PresentationModel.State<Any?>

    val progressState: PresentationModel.State<Any?>
    val loadingState: PresentationModel.State<Any?>
    val errorState: PresentationModel.State<Any?>
    val showToastCommand: PresentationModel.Command<Any?>

    val notificationsCheck: CheckControl

    val refreshUseCase: UseCase<Any?>
    val saveUseCase: UseCase<Any?>
    val syncUseCase: UseCase<Any?>
    val colorThemeUseCase: UseCase<Any?>
    val logoutUseCase: UseCase<Any?>
    val deleteAccountUseCase: UseCase<Any?>
    val clearCacheUseCase: UseCase<Any?>
    val navigateCommand: PresentationModel.Command<Any?>
    val showDialogCommand: PresentationModel.Command<Any?>

    /**
     * Confirmation dialogs for the two account actions that cannot be undone.
     */
    val deleteDialog: DialogControl<Any?, Any?>
    val logoutDialog: DialogControl<Any?, Any?>
    val registerAction: PresentationModel.Action<Any?>
    val closeCommand: PresentationModel.Command<Any?>
    val selectColorCommand: PresentationModel.Command<Any?>
    val openSilentModeCommand: PresentationModel.Command<Any?>
    val switchThemeUseCase: UseCase<Any?>
    val updateUseCase: UseCase<Any?>

    val isLoggedIn: Boolean
}
