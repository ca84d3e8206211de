/*
 * Drives the electronic power of attorney block of the user profile on top of the base
 * power-of-attorney control. A load fetches the settings and records the feature flag; when the
 * flag is on, it triggers the base control's enabled, settings and list requests. Their resulting
 * states are merged into the block data and mirrored into a check control. Rules and manage
 * actions route to URL or settings requests. All wiring happens in performCreate, which then fires
 * the first load.
 */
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
    /**
     * Each value fetches the settings again; switchMapSingle drops a fetch still running when a
     * newer load starts.
     */
    val loadAction = Action<Unit>()
    val rulesAction = Action<Unit>()
    val manageAction = Action<Unit>()
    val openCommandAction = Action<Unit>()

    /**
     * False until a fetch succeeds; it also gates the block data updates below.
     */
    val electronicPowerOfAttorneyEnabledState = State(false)
    val checkEnabledState = State(false)

    /**
     * Holds no value until a merged state update first passes the enabled filter.
     */
    val blockDataState = State<EdBlockData>()

    val openCommand = Command<Unit>()

    val checkControl: CheckControl = checkControl()

    // Sets up the subscriptions of this control and starts loading the settings.
    override fun performCreate() {
        super.performCreate()
        // The follow-up actions run only when electronic power of attorney is enabled in the settings.
        untilDestroy(
            loadAction.observable
                .switchMapSingle { settingsRepository.fetchSettings() }
                .doOnNext { acceptValue(electronicPowerOfAttorneyEnabledState, it.isElectronicPowerOfAttorneyEnabled) }
                .filter { it.isElectronicPowerOfAttorneyEnabled }
        ) {
            getEnabledAction().acceptUnit()
            getSettingsActionProtected().acceptUnit()
            getListAction().acceptUnit()
        }

        untilDestroy(rulesAction.observable) {
            if (getSettingsState().hasValue()) {
                // The cast requires the settings state to hold EpoaWebViewUrls; any other type
                // throws ClassCastException.
                val url = (getSettingsState().value as EpoaWebViewUrls).epoaRulesUrl
                getUrlCommand().acceptValue(url)
            } else {
                getUrlErrorCommand().acceptValue(
                    IllegalStateException("Required settings have not been loaded"),
                )
            }
        }

        untilDestroy(openCommandAction.observable) {
            openCommand.acceptUnit()
        }

        untilDestroy(
            Observable.merge(
                getAccountState().observable,
                getListState().observable,
                getEnabledState().observable,
            ).filter {
                // While the feature is disabled, updates from all three states are dropped.
                electronicPowerOfAttorneyEnabledState.value as Boolean
            }.doOnError {
                getUrlErrorCommand().acceptValue(it)
            }
        ) {
            // The block is built from the current account and enabled values, not from the emitted
            // item, so both casts need those states to already hold a Boolean.
            acceptValue(
                blockDataState,
                EdBlockData(
                    getAccountState().value as Boolean,
                    getEnabledState().value as Boolean,
                )
            )
        }

        untilDestroy(getEnabledState().observable) {
            acceptValue(checkControl.checked, it)
            acceptValue(checkEnabledState, it)
        }

        // Unchecking is reverted while the power of attorney is still enabled.
        untilDestroy(checkControl.checkedChanges.observable) { checked ->
            if (checked) {
                // Checking submits through the base control, and the resulting enabled state comes
                // back through the subscription above.
                getSubmitAction().acceptUnit()
            } else if (getEnabledState().value as Boolean) {
                // Example: if enabled is true and the user unchecks, checked is set back to true;
                // if enabled is false, the unchecked box stays.
                acceptValue(checkControl.checked, true)
            }
        }

        untilDestroy(manageAction.observable) {
            // An empty list requests the settings; otherwise the tertiary URL opens. The cast
            // needs the list state to hold a collection.
            if ((getListState().value as Collection<Any>).isEmpty()) {
                getSettingsAction().acceptUnit()
            } else {
                getOpenTertiaryUrlAction().acceptUnit()
            }
        }
        // Fired last, so every subscription above already exists when the first settings fetch
        // emits.
        loadAction.acceptUnit()
    }
}
