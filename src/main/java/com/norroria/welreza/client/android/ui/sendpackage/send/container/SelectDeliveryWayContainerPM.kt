/*
 * Turns the user's choice between an ordinary package and EZP into page and radio commands, and
 * checks that EZP is active first. Choosing EZP goes through ezpRequestAction. That action loads
 * the cached user only while the network is up and maps the user to ezpCheckAction, which the
 * screen also feeds directly after an activation flow. A passed check moves both the page and the
 * radio to EZP, and a failed one asks the screen to open activation. Being offline puts the radio
 * back on PACKAGE. Errors become an alert, a sign-in request or the common handling.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.container

import ru.welreza.android.domain.preferences.UserExperiencePreferences
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.data.NetworkStateManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings
import ru.welreza.android.domain.exception.UserUnAuthorizedException
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rxpm.ScreenPresentationModel
import java.io.Serializable
import java.net.ConnectException
import javax.inject.Inject

class SelectDeliveryWayContainerPM @Inject constructor(
        private val networkStateManager: NetworkStateManager,
        private val cachedUser: GetCachedUser,
        private val settingsRepository: SettingsRepository,
        private val userExperiencePreferences: UserExperiencePreferences,
        private val selectDeliveryWayLogoutController: SelectDeliveryWayLogoutController,
        private val stringProvider: StringProvider
): ScreenPresentationModel() {

    /**
     * Fed from settings in onCreate. The screen hides the whole way selector while this is false.
     */
    val ezpSendAllowed = PresentationModel.State<Boolean>()

    // Пользователь выбрал один из способо отправки ценности
    val waySelectionAction = PresentationModel.Action<DeliveryWaySelection>()

    // Результат проверки активации ЕЗП
    val ezpCheckAction = PresentationModel.Action<Boolean>()

    // Получить признак активации ЕЗП пользователя
    val ezpRequestAction = PresentationModel.Action<Unit>()

    // Запрос отправки обычных ценностей
    val packageRequestAction = PresentationModel.Action<Unit>()

    // Текущий выбор пользователя для способа отправки
    val selectedWay = PresentationModel.Command<DeliveryWaySelection>()

    // Отсутствует активация ЕЗП. Необходимо отправить пользователя на активацию ЕЗП
    val ezpUnavailableState = PresentationModel.Command<Unit>()

    // Запрос авторизации пользователя при возникновении UserUnAuthorizedException
    val authRequestCode = PresentationModel.Command<Int>()

    // Значение для выбора компонентов интерфейса
    val radioWay = PresentationModel.Command<DeliveryWaySelection>()

    /**
     * handleError shows this for ConnectException, which includes the offline case raised in
     * fetchUserIfOnline.
     */
    val alertDialogWidget = dialogControl<AlertData, Unit>()

    enum class DeliveryWaySelection {
        PACKAGE,
        EZP
    }

    override fun onCreate() {
        super.onCreate()

        // PACKAGE switches the page at once. EZP only starts the activation check, and the page
        // moves later, in the ezpCheckAction handler, only if the check passes.
        untilDestroy(waySelectionAction.observable) { selectedWay ->
            val needEzpCheck = selectedWay == DeliveryWaySelection.EZP
            if (needEzpCheck)
                ezpRequestAction.consumer.accept(Unit)
            else
                acceptValue(this.selectedWay, DeliveryWaySelection.PACKAGE)

            // Records the tapped way even when the EZP check later fails.
            userExperiencePreferences.ezpSelected = needEzpCheck
        }

        // retry() after doOnError resubscribes to the chain, so one failed request, such as an
        // offline attempt, does not end it and later requests still reach ezpCheckAction.
        val ezpRequestRequest = ezpRequestAction.observable
                .flatMap { fetchUserIfOnline(it) }
                .doOnError { onRequestError(it) }
                .retry()
                .map { isEzpActive(it) }

        bindToConsumer(ezpRequestRequest, ezpCheckAction.consumer)

        // Has two sources: the request chain above, and the screen after a successful activation
        // result.
        untilDestroy(ezpCheckAction.observable) { ezpActive ->
            if (ezpActive) {
                acceptValue(selectedWay, DeliveryWaySelection.EZP)
                acceptValue(radioWay, DeliveryWaySelection.EZP)
            } else {
                acceptUnit(ezpUnavailableState)
            }
        }

        // isEzpSendDisabled is inverted here, so true means EZP sending is offered.
        val settingsSource = settingsRepository.fetchSettings()
                .map { isEzpSendEnabled(it) }

        settingsSource.untilDestroy { ezpSendAllowed.consumer.accept(it) }

        // The screen sends this when EZP activation is cancelled.
        untilDestroy(packageRequestAction.observable) {
            acceptValue(radioWay, DeliveryWaySelection.PACKAGE)
        }

        // Any emission from the logout controller resets the radio to PACKAGE.
        untilDestroy(selectDeliveryWayLogoutController.observable) {
            acceptValue(radioWay, DeliveryWaySelection.PACKAGE)
        }
    }

    /**
     * The Unit argument is unused. When offline, the radio is set back to PACKAGE before
     * ConnectException is returned, so the selection does not stay on EZP; the error then reaches
     * handleError.
     */
    private fun fetchUserIfOnline(it: Unit): ObservableSource<out Serializable> =
            networkStateManager.isNetworkAvailable().let {
                if (it) cachedUser.createObservable()
                else {
                    acceptValue(radioWay, DeliveryWaySelection.PACKAGE)
                    Observable.error(ConnectException())
                }
            }

    private fun onRequestError(it: Throwable) =
            handleError(it)

    /**
     * Assumes the cached user source emits UserInfo, since any other Serializable fails the cast.
     * The result is true only for a user linked to ESIA whose ezpSettings exist and are ACTIVE.
     * For example, a linked user with null ezpSettings gives false, which leads to
     * ezpUnavailableState.
     */
    private fun isEzpActive(it: Serializable) =
            (it as UserInfo)
                    .takeIf { it.isLinkedEsia }
                    ?.ezpSettings
                    ?.let { it.state.equals(EzpSettings.Companion.State.ACTIVE) }
                    ?: false

    private fun isEzpSendEnabled(it: Settings) = !it.isEzpSendDisabled

    /**
     * 1003 is the request code the screen uses to start sign-in, and the screen passes results
     * with that code to the package page.
     */
    private fun handleError(e: Throwable) = when (e) {
        is ConnectException ->
            alertDialogWidget.show(AlertData(stringProvider.getString(R.string.error_main_error_title),
                    stringProvider.getString(R.string.error_network)))
        is UserUnAuthorizedException ->
            acceptValue(authRequestCode, 1003)
        else ->
            handleCommonErrorWithDefaults(e)
    }
}
