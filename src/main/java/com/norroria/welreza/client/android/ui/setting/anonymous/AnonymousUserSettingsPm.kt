/*
 * Presentation model for the settings screen of an anonymous user; it takes the shared settings
 * members from the SettingsCommon delegate and turns its inputs into commands. On create it
 * attaches the common model and ralveNoPm as children and fires one settings fetch, whose result
 * goes to ralveNoPm. It also maps the click, save and color-theme use cases to firstCommand,
 * secondCommand and thirdCommand, and turns the notifications switch into refresh events.
 * isSystemSettingsWasOpenedState is the shared flag: onCloseClicked and showLoading set it,
 * onLoginClick reads it, and performBind clears it.
 */
package com.norroria.welreza.client.android.ui.setting.anonymous

import com.norroria.welreza.client.android.ui.ralveno.RalveNoPm
import com.norroria.welreza.client.android.ui.setting.SettingsCommon
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.rxpm.createUseCase

class AnonymousUserSettingsPm(
    private val baseSettingsCommon: SettingsCommon,
    val ralveNoPm: RalveNoPm,
    private val settingsRepository: SettingsRepository
) : ScreenPresentationModel(), SettingsCommon by baseSettingsCommon {

    private val loadAction = Action<Unit>()
    val clickUseCase = createUseCase<Unit, Boolean>()
    val firstCommand = Command<Unit>()
    val secondCommand = Command<Unit>()
    val thirdCommand = Command<Unit>()

    fun onDeleteAccountChanged(value: Boolean) {
        deleteAccountUseCase.emitAction(value)
    }

    // Пока состояние не выставлено, показываем диалог, иначе отправляем команду
    fun onLoginClick() {
        if (!isSystemSettingsWasOpenedState.value) {
            logoutDialog.show(Unit)
            return
        }

        acceptUnitCommand(showToastCommand)
    }

    fun onLogoutConfirmed() {
        // False goes to the delete-account use case before the same toast that onLoginClick sends
        // once the flag is set.
        deleteAccountUseCase.emitAction(false)
        acceptUnitCommand(showToastCommand)
    }

    fun showLoading() {
        pushState(isSystemSettingsWasOpenedState, true)
    }

    fun onCloseClicked() {
        executeCommand(closeCommand, Unit)

        // The close command goes out first. After that, isSystemSettingsWasOpenedState is true, so a later
        // onLoginClick sends the toast instead of opening the dialog.
        showLoading()
    }

    override fun performBind() {
        super.performBind()
        // Each bind emits false to clearCacheUseCase, before the flag is checked.
        clearCacheUseCase.emitAction(false)
        // If the flag was set earlier, for example by onCloseClicked, this bind resets it to false
        // and sends selectColorCommand once, so a second bind skips the branch.
        if (isSystemSettingsWasOpenedState.value) {
            pushState(isSystemSettingsWasOpenedState, false)
            executeCommand(selectColorCommand, Unit)
        }
    }

    override fun performCreate() {
        super.performCreate()
        // Both child models are attached before any of the pipelines below are built.
        baseSettingsCommon.presentationModel.attachToParent(this)

        ralveNoPm.attachToParent(this)

        // This pipeline is built before loadAction fires below, so the first fetch reaches
        // ralveNoPm. flatMapSingle does not cancel earlier fetches.
        loadAction
            .observable
            .flatMapSingle {
                settingsRepository
                    .fetchSettings()
            }
            .subscribeFunction {
                ralveNoPm.onSettingsChanged(it)
            }

        // Fires the only fetch at create; loadAction is private, so no code outside this class can
        // fire it.
        acceptUnitAction(loadAction)

        clickUseCase.subscribeUseCase {
            executeCommand(firstCommand, Unit)
        }

        saveUseCase.subscribeUseCase {
            executeCommand(secondCommand, Unit)
        }

        notificationsCheck
            .checkedChanges
            .observable
            .subscribeFunction { isEnabled ->
                if (isEnabled) {
                    refreshUseCase.emitAction(PushSubscriptionEvent.All)
                } else {
                    refreshUseCase.emitAction(PushSubscriptionEvent.Disabled)
                }
            }

        colorThemeUseCase.subscribeUseCase {
            executeCommand(thirdCommand, Unit)
        }
    }

    /**
     * This explicit override takes precedence over the delegated member and returns the delegate's
     * own model.
     */
    override val presentationModel get() = baseSettingsCommon.presentationModel
}
