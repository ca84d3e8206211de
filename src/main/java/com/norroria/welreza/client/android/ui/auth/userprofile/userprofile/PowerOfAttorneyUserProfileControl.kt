package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile

import com.norroria.welreza.client.android.ui.BasePowerOfAttorneyControl
import com.norroria.welreza.client.android.ui.auth.userprofile.userprofile.UserProfileScreenPm.Companion.EdBlockData
import io.reactivex.Observable
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.checkControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.epoa.EpoaWebViewUrls

/**
 * Profile-screen control for electronic power of attorney, built on the base control with a
 * settings gate, a rules link, a summary block and a checkbox.
 */
class PowerOfAttorneyUserProfileControl(
    userInfoObservable: Observable<UserInfo>,
    private val settingsRepository: SettingsRepository,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    networkStateManager: NetworkStateManager
) : BasePowerOfAttorneyControl(
    userInfoObservable = userInfoObservable,
    powerOfAttorneyRepository = powerOfAttorneyRepository,
    networkStateManager = networkStateManager
) {
    val loadAction = Action<Unit>()
    val rulesAction = Action<Unit>()
    val manageAction = Action<Unit>()
    val openCommandAction = Action<Unit>()

    val electronicPowerOfAttorneyEnabledState = State(false)
    val checkEnabledState = State(false)

    val blockDataState = State<EdBlockData>()

    val openCommand = Command<Unit>()

    val checkControl: CheckControl = checkControl()

    // Sets up the subscriptions of this control and starts loading the settings.
    override fun performCreate() {
        super.performCreate()
        // The follow-up actions run only when electronic power of attorney is enabled in the settings.
        A1(
            loadAction.observable
                .switchMapSingle { settingsRepository.fetchSettings() }
                .doOnNext { W0(electronicPowerOfAttorneyEnabledState, it.isElectronicPowerOfAttorneyEnabled) }
                .filter { it.isElectronicPowerOfAttorneyEnabled }
        ) {
            getEnabledAction().S0()
            getSettingsActionProtected().S0()
            getListAction().S0()
        }

        // Without loaded settings there is no rules URL, so an error is sent instead of a link.
        A1(rulesAction.observable) {
            if (getSettingsState().hasValue()) {
                val url = (getSettingsState().value as EpoaWebViewUrls).epoaRulesUrl
                getUrlCommand().V0(url)
            } else {
                getUrlErrorCommand().V0(
                    IllegalStateException("Required settings have not been loaded"),
                )
            }
        }

        A1(openCommandAction.observable) {
            openCommand.U0()
        }

        // The block is rebuilt when the account, list or enabled state changes, but only while the
        // settings flag is on.
        A1(
            Observable.merge(
                getAccountState().observable,
                getListState().observable,
                getEnabledState().observable,
            ).filter {
                electronicPowerOfAttorneyEnabledState.value as Boolean
            }.doOnError {
                getUrlErrorCommand().V0(it)
            }
        ) {
            W0(
                blockDataState,
                EdBlockData(
                    getAccountState().value as Boolean,
                    getEnabledState().value as Boolean,
                )
            )
        }

        A1(getEnabledState().observable) {
            W0(checkControl.checked, it)
            W0(checkEnabledState, it)
        }

        // Unchecking is reverted while the power of attorney is still enabled.
        A1(checkControl.checkedChanges.observable) { checked ->
            if (checked) {
                getSubmitAction().S0()
            } else if (getEnabledState().value as Boolean) {
                W0(checkControl.checked, true)
            }
        }

        A1(manageAction.observable) {
            // An empty list leads to the settings action; any entries lead to the tertiary URL
            // action.
            if ((getListState().value as Collection<Any>).isEmpty()) {
                getSettingsAction().S0()
            } else {
                getOpenTertiaryUrlAction().S0()
            }
        }
        // Loading is triggered last, after every subscription above exists, so the first settings
        // result reaches them.
        loadAction.S0()
    }
}
