/*
 * Child presentation model that decides whether electronic claims are offered and reacts to taps
 * on them. Settings are fetched once on create, and the feature counts as enabled only when
 * settings flag it exactly true and remote config allows tracking. The first time enabledState
 * becomes true, distinctUntilChanged lets completeAction fire once, and a parent can use it to
 * fill toggleState. A click reports a metric, then sends showCommand if toggleState is true and
 * hideCommand otherwise. A dismiss carrying true sends showCommand and completeAction again.
 */
package com.norroria.welreza.client.android.ui.feedback

import com.norroria.welreza.client.android.R

import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.repository.SettingsRepository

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

        untilDestroy(settingsRepository.fetchSettings().toObservable()) { settings ->
            acceptValue(enabledState, settings.isElectronicClaimsEnabled == true && remoteConfigPreferences.isTrackingEnabled())
        }

        untilDestroy(clickAction.observable.doOnNext {
            analyticsManager.reportMetric(metricTargetId, R.string.ym_target_claim, R.string.ym_id_tap)
        }) {
            if (toggleState.value) {
                acceptUnit(showCommand)
            } else {
                acceptUnit(hideCommand)
            }
        }

        untilDestroy(enabledState.observable
            .distinctUntilChanged()
            .filter { it }) { acceptUnit(completeAction) }

        untilDestroy(dismissAction.observable
            .filter { it }) {
                acceptUnit(showCommand)
                acceptUnit(completeAction)
            }

    }
}

/**
 * Builds the control and attaches it to the receiver as its child presentation model.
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
