/*
 * Drives the home screen's sending section. It caches the latest user info and static sections,
 * then combines them with the nested C2C model's UI data into one SendingData state. Button taps
 * become throttled commands for the view. Tap analytics are wired in performCreate and stay bound
 * until destroy, so reporting starts only once the model has been created.
 */
package com.norroria.welreza.client.android.ui.home

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.getLevelIcon
import com.norroria.welreza.client.android.ui.c2cprof.HomeC2CProfPm
import com.norroria.welreza.client.android.ui.c2cprof.createHomeC2CProfPm
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.home.StaticSections
import ru.welreza.entities.ud.BonusProgramState

class SendingPm constructor(
    userInfoObservable: Observable<UserInfo>,
    staticSectionsObservable: Observable<StaticSections>,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
) : SugaredPresentationModel() {

    /**
     * Built from the same dependencies passed to this model; its uiDataState is one of the three
     * sources merged into sendingData, so its updates also rebuild the section.
     */
    val homeC2CProfPm: HomeC2CProfPm =
        createHomeC2CProfPm(
            userInfoObservable = userInfoObservable,
            profileRepository = profileRepository,
            settingsRepository = settingsRepository,
            stringProvider = stringProvider,
            analyticsManager = analyticsManager,
            networkStateManager = networkStateManager,
            c2CProfService = c2CProfService
        )

    /**
     * The user's data changed or saved from this section: HomePm reloads the cached user after
     * either.
     */
    val userDataPm = UserDataActions()

    /**
     * Groups the two user-data events as plain actions; no command or analytics report is attached
     * to them here.
     */
    class UserDataActions {
        val userDataChangedAction = PresentationModel.Action<Unit>()
        val userDataSavedAction = PresentationModel.Action<Unit>()
    }

    /**
     * Tap inputs from the view; each one feeds a command below and a separate analytics report in
     * bindActions.
     */
    val openBonusesAction = Action<Unit>()
    val sendParcelAction = Action<Unit>()
    val sendLetterAction = Action<Unit>()
    val callCourierAction = Action<Unit>()
    val internationalSendAction = Action<Unit>()

    /**
     * The identity mapping only keeps the latest emission, so sendingData and bonusesCommand can
     * read it synchronously through valueOrNull.
     */
    private val userInfoState = userInfoObservable.toState {
        it
    }

    private val staticSectionsState = staticSectionsObservable.toState {
        it
    }

    /**
     * Any of the three sources emitting triggers a full rebuild from the latest cached values
     * rather than from the emitted item. A source that has not emitted yet reads as null, and its
     * fields fall back: with only static sections received, the bonus text and icon are null and
     * the boolean is false.
     */
    val sendingData = Observable.merge(
        userInfoState.observable,
        staticSectionsState.observable,
        homeC2CProfPm.uiDataState.observable
    ).toState {
        val userInfo = userInfoState.valueOrNull
        val staticSections = staticSectionsState.valueOrNull
        val sendSection = staticSections?.sendSection
        val bonusProgram = userInfo?.bonusProgram
        val c2CProfUiData = homeC2CProfPm.uiDataState.valueOrNull

        // The boolean is true only when the bonus program is explicitly DISABLED and the C2C model
        // has no UI data; a missing user or bonus program gives false. The title falls back to the
        // feature_home_send string when the section or its title is null.
        SendingDelegate.SendingData(
            sendSection?.title ?: stringProvider.getString(R.string.feature_home_send),
            bonusProgram?.loyalty?.let {
                // The bonus text is built only when a loyalty block exists, yet it formats the
                // balance rather than any loyalty field.
                stringProvider.getFormattedString(
                    R.string.feature_home_bonus_content,
                    bonusProgram.bonusBalance.formatNumber(2, 3)
                )
            },
            bonusProgram?.loyalty?.levelId?.getLevelIcon(),
            bonusProgram?.state == BonusProgramState.DISABLED && c2CProfUiData == null,
            c2CProfUiData,
            sendSection?.sendParcel,
            sendSection?.sendLetter,
            sendSection?.courier,
            sendSection?.internationalParcel
        )
    }

    /**
     * Taps are dropped while no user info has arrived or the user has no bonus program, so the
     * view gets no bonuses command in that case.
     */
    val bonusesCommand = openBonusesAction.observable.throttleUi()
        .filter { userInfoState.valueOrNull?.bonusProgram != null }
        .toCommand()
    /**
     * Parcel and international taps share one command, so the view cannot tell which button
     * produced it; bindActions still reports them separately.
     */
    val sendCommand = Observable.merge(
        sendParcelAction.observable,
        internationalSendAction.observable
    ).throttleUi().toCommand()
    val sendLetterCommand = sendLetterAction.observable.throttleUi().toCommand()
    val callCourierCommand = callCourierAction.observable.throttleUi().toCommand()

    // Starts reporting button taps to analytics.
    override fun performCreate() {
        // super runs first so the model is created before the untilDestroy subscriptions in
        // bindActions are made.
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        // Subscribes to the command, not the action, so a bonuses tap is reported only after it
        // passed the bonus-program filter.
        bonusesCommand.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Вкладка \"Главная\"",
                "кнопка \"Бонусы\"",
                "тап"
            )
        }
        // The remaining taps are reported straight from their actions, independent of the command
        // streams; each report uses fixed tab, button and event labels.
        sendParcelAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Вкладка \"Главная\"",
                "кнопка \"Отправить посылку\"",
                "тап"
            )
        }
        sendLetterAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Вкладка \"Главная\"",
                "кнопка \"Отправить письмо\"",
                "тап"
            )
        }
        callCourierAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Вкладка \"Главная\"",
                "кнопка \"Вызвать курьера\"",
                "тап"
            )
        }
        internationalSendAction.observable.throttleUi().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Вкладка \"Главная\"",
                "кнопка \"Международная отправка\"",
                "тап"
            )
        }
    }
}
