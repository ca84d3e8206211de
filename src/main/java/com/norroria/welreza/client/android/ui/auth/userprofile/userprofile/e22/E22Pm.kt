/*
 * Works out whether the E22 connection block is shown and enabled, and drives an agreement
 * checkbox. The user info stream from the constructor is combined with settingsState, and each
 * pair becomes an E22ConnectedData on connectedState. Checking the agreement box sends the
 * agreement address through openAgreementCommand and sends an analytics event through the injected
 * command. The link action sends the same address. checkAction and clearAgreementAction only
 * uncheck the box, and settingsAction fires openSettingsCommand. Every subscription is set up in
 * performCreate after super.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile.e22

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.auth.userprofile.userprofile.UserProfileScreenPm
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.widget.CheckControl
import me.soldavio.rxpm.widget.checkControl
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.entities.settings.Settings

/**
 *  Модель представления для подключения E22 с учётом статуса ПЭП.
 *
 */
class E22Pm(
    userInfoObservable: Observable<UserInfo>,
    private val sendScreenLocationAnalyticsEventCommand: PresentationModel.Command<Pair<Int, Int>>
) : SugaredPresentationModel() {

    private val userInfo: Observable<UserInfo> = userInfoObservable

    /**
     * Gets a new E22ConnectedData each time settings or user info changes, but only after both
     * have delivered a value.
     */
    val connectedState = State<UserProfileScreenPm.Companion.E22ConnectedData>()
    /**
     * Must receive a value before connectedState gets anything, because combineLatest waits for
     * every source.
     */
    val settingsState = State<Settings>()

    val checkedState = State(false)
    /**
     * Checking it opens the agreement and also sends the connect-button analytics event.
     * Unchecking it does neither.
     */
    val agreementCheck: CheckControl = checkControl()

    val openAgreementCommand = Command<String>()

    val openSettingsCommand = Command<Unit>()

    /**
     * Only false has an effect: it forces the agreement box unchecked.
     */
    val checkAction = Action<Boolean>()
    val agreementLinkAction = Action<Unit>()
    /** The E22 description's answer: true connects E22. */
    val connectAction = Action<Boolean>()
    val connectSuccessAction = Action<Unit>()
    /** The PEP screen's answer (true when PEP was confirmed). */
    val pepResultAction = Action<Boolean>()
    /** Set while the user was sent to confirm PEP on the way to connecting E22. */
    val isWaitingForPepState = State(false)
    val resetAction = Action<Unit>()
    /**
     * Unchecks the agreement box whatever its current state.
     */
    val clearAgreementAction = Action<Unit>()
    val settingsAction = Action<Unit>()

    companion object {
        // Both the checkbox and the link action send this through openAgreementCommand.
        private const val AGREEMENT_URL = "https://www.provider.example/company/agreement/e22"
    }

    override fun performCreate() {
        super.performCreate()

        untilDestroy(
            agreementCheck.checkedChanges
                .observable
                .filter { it },
            ::openAgreementOnCheck
        )

        // This is a second subscription to the same filtered stream, so one check produces both
        // the agreement command and the analytics event.
        untilDestroy(
            agreementCheck.checkedChanges
                .observable
                .filter { it },
            ::onConnectChecked
        )

        // combineLatest emits once both sources have emitted, then again on each new value from
        // either one.
        untilDestroy(
            Observable
                .combineLatest(
                    settingsState.observable,
                    userInfo,
                    SettingsAndUserEntityCombiner::combine
                ),
            ::publishConnectedData
        )

        untilDestroy(agreementLinkAction.observable, ::openAgreement)

        untilDestroy(checkAction.observable, ::onCheckChanged)

        untilDestroy(clearAgreementAction.observable, ::resetCheck)

        untilDestroy(settingsAction.observable, ::openSettings)
    }

    private fun openAgreementOnCheck(checked: Boolean) {
        acceptValue(
            openAgreementCommand,
            AGREEMENT_URL
        )
    }

    private fun publishConnectedData(pair: Pair<Settings, UserInfo>) {
        val settings = pair.first
        val userStatus = pair.second
        val userInfoE22 = userStatus.e22Details
        val e22Status = userStatus.e22Status
        val pepStatus = userStatus.pepStatus

        // Visible only when PEP and E22 are both ACTIVE.
        val isE22Visible = pepStatus == PepStatus.ACTIVE && e22Status == E22Status.ACTIVE

        // If the details or their activation time are null, the date is empty rather than null.
        val e22Date = userInfoE22?.activationTime ?: ""

        // Enabled needs active PEP, the pepActivationEnabled setting, and any E22 status except
        // NOT_SUPPORTED. For example, PEP ACTIVE, E22 ACTIVE and the setting off give visible true
        // but enabled false.
        val isE22Enabled = pepStatus == PepStatus.ACTIVE
                && settings.pepActivationEnabled
                && e22Status != E22Status.NOT_SUPPORTED

        acceptValue(
            connectedState,
            UserProfileScreenPm.Companion.E22ConnectedData(
                isE22Visible,
                isE22Enabled,
                e22Date,
            )
        )
    }

    private fun openAgreement(unit: Unit) {
        acceptValue(
            openAgreementCommand,
            AGREEMENT_URL
        )
    }

    private fun onCheckChanged(checked: Boolean) {
        if (!checked) {
            acceptValue(agreementCheck.checked, false)
        }
    }

    private fun onConnectChecked(checked: Boolean) {
        // Sends a pair of string resource ids to the injected analytics command. The checked value
        // is not used.
        acceptValue(sendScreenLocationAnalyticsEventCommand, R.string.ym_target_e22_connect_button to R.string.ym_id_tap)
    }

    private fun resetCheck(unit: Unit) {
        agreementCheck.apply {
            val state = checked
            acceptValue(state, false)
        }
    }

    private fun openSettings(unit: Unit) {
        acceptUnit(openSettingsCommand)
    }

    /**
     * Packs the two combineLatest values into one Pair, so publishConnectedData takes a single
     * argument.
     */
    private object SettingsAndUserEntityCombiner {
        fun combine(
            settings: Settings,
            userInfo: UserInfo
        ) = settings to userInfo
    }
}
