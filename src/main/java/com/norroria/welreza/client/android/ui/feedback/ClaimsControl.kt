package com.norroria.welreza.client.android.ui.feedback

import com.norroria.welreza.client.android.R

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.repository.SettingsRepository

/**
 * Child model for the electronic claims entry. It is enabled only when settings turn claims on and
 * remote tracking is enabled.
 */
class ClaimsControl(
    private val metricTargetId: Int,
    private val settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigPreferences: RemoteConfigPreferences
) : SugaredPresentationModel() {

    val enabledState: State<Boolean> = State()
    val toggleState: State<Boolean> = State(false)

    val clickAction = Action<Unit>()
    val completeAction = Action<Unit>()
    val dismissAction = Action<Boolean>()

    val showCommand: Command<Unit> = Command()
    val hideCommand: Command<Unit>  = Command()

    override fun onCreate() {
        super.onCreate()

        A1(settingsRepository.fetchSettings().toObservable()) { settings ->
            W0(enabledState, settings.isElectronicClaimsEnabled == true && remoteConfigPreferences.isTrackingEnabled())
        }

        // The metric is reported on every click, before the toggle chooses between show and hide.
        A1(clickAction.observable.doOnNext {
            analyticsManager.reportMetric(metricTargetId, R.string.ym_target_claim, R.string.ym_id_tap)
        }) {
            if (toggleState.value) {
                U0(showCommand)
            } else {
                U0(hideCommand)
            }
        }

        // distinctUntilChanged makes completeAction fire once per switch to enabled, not on every
        // repeated true.
        A1(enabledState.observable
            .distinctUntilChanged()
            .filter { it }) { S0(completeAction) }

        // A dismissal carrying false is ignored.
        A1(dismissAction.observable
            .filter { it }) {
                U0(showCommand)
                S0(completeAction)
            }

    }
}

/**
 * Attaching to the parent ties this control's lifecycle to the calling model.
 */
fun PresentationModel.createClaimsControl (
    metricTargetId: Int,
    settingsRepository: SettingsRepository,
    analyticsManager: AnalyticsManager,
    remoteConfigPreferences: RemoteConfigPreferences
): ClaimsControl {
    val claimsControl = ClaimsControl(metricTargetId, settingsRepository, analyticsManager, remoteConfigPreferences)
    claimsControl.attachToParent(this)
    return claimsControl
}
