/*
 * Runs the user profile screen: it loads the user, fills the name, phone, email and address
 * inputs, and saves only the fields that differ from the loaded user. View actions feed reactive
 * chains set up in onCreate, which call use cases and APIs and pass results back through setUser.
 * setUser fills states and commands, then runs the phone, email, settings, agreement and
 * missing-field checks. userState carries the raw UserInfo to the nested e22Pm, bonusPm, qrPm and
 * power-of-attorney control, while userInfoState holds the view model most handlers read;
 * onEmailError turns failures into dialogs and field errors.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userprofile

import android.util.Patterns
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.isReleaseEnvironment
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.createUserProfileBonusPm
import com.norroria.welreza.client.android.ui.auth.userprofile.userprofile.e22.E22Pm
import com.norroria.welreza.client.android.ui.auth.viewmodel.UserInfoViewModel
import com.norroria.welreza.client.android.ui.qr.nestedpm.createUserProfileQrCodePm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.commandFrom
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.exception.MobileApiDetailException
import ru.welreza.android.domain.helper.ResendSmsHelper
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ns.Status
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.sendpackage.formatAddress
import ru.welreza.android.domain.model.ud.AdvMailingAgreement
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.PermissionPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.domain.provider.api.e22.E22Api
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.repository.SecureDataRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.sms.SmsCodeReceiver
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.SignOut
import ru.welreza.android.domain.usecase.ud.UpdateAgreement
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.QrRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.core.rx.delayOnUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Constructor parameters without val are used only to build the nested models and controls below;
 * requiredFields is kept in requiredFieldsState for the missing-field check.
 */
class UserProfileScreenPm(
    private val getUserInfo: GetUserInfo,
    private val updateUserInfo: UpdateUserInfo,
    private val signOut: SignOut,
    private val checkPlayServicesAvailability: CheckPlayServicesAvailability,
    private val resendSmsHelper: ResendSmsHelper,
    private val sendParcelRepository: SendParcelRepository,
    private val esiaActivationInfo: GetEsiaActivationInfo,
    private val appPreferences: AppPreferences,
    private val settingsRepository: SettingsRepository,
    private val e22Api: E22Api,
    private val parcelByPhoneApi: ParcelByPhoneApi,
    private val networkStateManager: NetworkStateManager,
    private val updateAgreement: UpdateAgreement,
    private val stringProvider: StringProvider,
    private val isReleaseMode: Boolean,
    private val smsCodeReceiver: SmsCodeReceiver,
    private val permissionPreferences: PermissionPreferences,
    private val analyticsManager: AnalyticsManager,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    requiredFields: Set<*>,
    profileRepository: ProfileRepository,
    userDeviceApi: UserDeviceMobileApi,
    qrRepository: QrRepository,
    secureDataRepository: SecureDataRepository
) : ScreenPresentationModel() {

    /**
     * Each emission logs one screen-open analytics event through bindScreenAnalytics.
     */
    val screenShownAction = Action<Unit>()

    //******************************************************************************
    //******************************** STATES **************************************
    //******************************************************************************

    val savingState = State(false)
    /**
     * Starts without a value and is passed to qrPm; powerOfAttorneyClickAction waits for it to
     * emit false before opening.
     */
    val progressState = State<Boolean>()
    /**
     * Set to true after each successful change, after a reload caused by a change, and on
     * sign-out; nothing here sets it back to false.
     */
    val dataChangedState = State(false)
    val refreshingState = State(false)
    /**
     * While true, text changes re-run checkPhoneAvailability and openAddressAction is let through.
     * setUser lowers it while it writes the inputs and raises it again afterwards.
     */
    val loadingState = State(false)
    /**
     * Raw UserInfo shared with the nested models; refreshUserAction and bonusPm update it without
     * setUser, so the inputs are not refilled in those cases.
     */
    private val userState = State<UserInfo>()
    /**
     * Null until the first setUser; handlers that call .value assume a user was loaded, while
     * valueOrNull readers skip their work before that.
     */
    val userInfoState = State<UserInfoViewModel>(null)
    val pepActiveState = State(false)
    /**
     * Digits of the phone for which SMS confirmation was last started in showConfirmData; reset
     * when that phone is confirmed or equals the server phone.
     */
    val phoneState = State<String>(null)
    val sendByPhonePepState = State<Boolean>()
    val sendByPhoneAvailableState = State(false)
    val agreementState = State<Boolean>()
    val phoneEnabledState = State(false)
    /**
     * Email for which the confirmation dialog was last shown; it is compared case-insensitively
     * with the input to choose the pending-confirmation text.
     */
    private val emailFlagState = State<String>(null)
    /**
     * Holds newValue.gender as set in setUser; checkEmailChanged and setUser compare the email
     * input against it.
     */
    private val phoneFlagState = State<String>(null)
    /**
     * Digits of the phone treated as confirmed, taken from the server in setUser or from the input
     * when phoneConfirmedAction fires.
     */
    private val confirmedPhoneState = State<String>(null)
    /**
     * Counts confirmation requests in a row for the same value: 1 for a new value, plus one for
     * each repeat, 0 when none is pending. A count above 1 selects the "again" text;
     * phoneCountState works the same way.
     */
    val emailCountState = State(0)
    val phoneCountState = State(0)
    /**
     * Set to false when enabling send-by-phone fails and to true when disabling fails, so it holds
     * the switch position to return to.
     */
    private val sendByPhoneRestoreState = State<Boolean>()
    /**
     * May hold elements of any type; only UserInfo.RequiredFields entries count when the
     * missing-field check runs.
     */
    private val requiredFieldsState = State(requiredFields)
    val missingFieldsState = State(false)
    val personalDataReadOnlyState = State(false)
    val ezpConnectedState = State<Boolean>()
    val addressEditingState = State(false)
    val deeplinkHandledState = State<Unit>()
    val hideEzpViewsState = State<Unit>()

    //******************************************************************************
    //******************************** INPUTS **************************************
    //******************************************************************************
    val firstNameInput = inputControl()
    val middleNameInput = inputControl()
    val lastNameInput = inputControl()
    val phoneInput = inputControl()
    val emailInput = inputControl()
    val addressInput = inputControl()

    //******************************************************************************
    //******************************** CHECKBOXES **********************************
    //******************************************************************************
    val emailCheck = checkControl()
    /**
     * Advertising mailing agreement check, filled by fillUser and sent through updateAgreement
     * when toggled.
     */
    val agreementCheck = checkControl()

    //******************************************************************************
    //********************************* DIALOGS ************************************
    //******************************************************************************
    val signOutDialog = dialogControl<Unit, Unit>()
    val addressRequiredDialog = dialogControl<Unit, Unit>()
    val pepTurnOffDialog = dialogControl<Unit, Unit>()
    val addressChangeDialog = dialogControl<Unit, Unit>()
    val smsPermissionDialog = dialogControl<Unit, Unit>()

    //******************************************************************************
    //******************************* ACTIONS **************************************
    //******************************************************************************
    val addressSelectedAction = Action<SendParcelInfo.IndexAddress>()
    val pepNotConfirmedAction = Action<Unit>()
    val changePasswordAction = Action<Unit>()
    val phoneConfirmedAction = Action<Unit>()
    val sendByPhoneClickAction = Action<Unit>()
    val pepCheckAction = Action<Unit>()
    val pepTurnOnAction = Action<Unit>()
    val pepTurnOffClickAction = Action<Unit>()
    val pepTurnOnClickAction = Action<Unit>()
    val signOutClickAction = Action<Unit>()
    val cardsClickAction = Action<Unit>()
    val closeAction = Action<Unit>()
    val saveAction = Action<Unit>()
    val refreshAction = Action<Boolean>()
    /**
     * Each LoadUserConfig decides whether a reload shows progressState, refreshingState or no
     * indicator, and whether it is dropped while offline.
     */
    val loadUserAction = Action<LoadUserConfig>()
    private val openLinkAction = Action<String>()
    private val enableSendByPhoneAction = Action<Unit>()
    private val disableSendByPhoneAction = Action<Unit>()
    val openAddressAction = Action<Unit>()
    val addressClickAction = Action<Unit>()
    /**
     * setUser fires this with each loaded user to recompute the missing required fields.
     */
    private val missingFieldsCheckAction = Action<UserInfo>()
    val refreshUserAction = Action<Unit>()
    val connectStatemailAction = Action<Unit>()

    //******************************************************************************
    //***************************** COMMANDS ***************************************
    //******************************************************************************
    val commandSaveChanges = Command<Boolean>()
    val phoneConfirmTextCommand = Command<Int>()
    val commandShowPhoneError = Command<Int>()
    val phoneConfirmedIndicatorCommand = Command<Unit>()
    val commandShowEmailError = Command<Pair<Int, Int>>()
    val emailConfirmedCommand = Command<Unit>()
    val firstNameCommand = Command<String>()
    val middleNameCommand = Command<String>()
    val lastNameCommand = Command<String>()
    val phoneTextCommand = Command<String>()
    val duplicateDataErrorCommand = Command<Unit>()
    val sendByPhoneEnabledCommand = Command<Unit>()
    val profileUpdatedCommand = Command<Unit>()
    val sendByPhonePepCommand = Command<Boolean>()
    val userUnavailableCommand = Command<Unit>()
    val missingFieldsCommand = Command<Set<*>>()
    val commandShowLogout = Command<Unit>()
    val playServicesResolutionCommand = Command<Int>()
    val commandShowPhoneData = Command<PhoneConfirmData>()
    val openPepConfirmCommand = Command<Unit>()
    val closeScreenCommand = Command<Unit>()
    val changePasswordCommand = Command<Unit>()
    val openPepActivationCommand = Command<Unit>()
    val openCardsCommand = Command<Unit>()
    val beforeNavigationCommand = Command<Unit>()
    val analyticsCommand = Command<Pair<Int, Int>>()
    val commandShowTurnOn = Command<Unit>()
    val commandShowTurnOff = Command<Boolean>()
    val commandShowAgreement = Command<Unit>()
    /**
     * Emitted only with 0L, each time a phone or email confirmation is started.
     */
    val confirmationStartedCommand = Command<Long>()
    val allConfirmedCommand = Command<Unit>()
    val inactiveCommand = Command<Unit>()
    val otherInactiveCommand = Command<Unit>()
    val openLinkCommand = Command<String>()
    val openAddressEditCommand = Command<SendPackagePm.AddressData>()
    val reAuthCommand = Command<Unit>()
    val copyTextCommand = Command<String>()
    /**
     * Emits Unit for every phoneConfirmedAction, next to the onCreate handler that updates the
     * confirmation states.
     */
    val phoneConfirmedCommand = commandFrom(phoneConfirmedAction.observable) { }

    /**
     * Built on userState so it follows the loaded user; bindPowerOfAttorney wires its URL errors,
     * open command and reload.
     */
    val powerOfAttorneyControl = powerOfAttorneyUserProfileControl(
        userState.observable,
        settingsRepository,
        powerOfAttorneyRepository,
        networkStateManager
    )

    /**
     * Attached to this model so it shares its lifetime; it reads userState and reports analytics
     * through analyticsCommand.
     */
    val e22Pm = E22Pm(userState.observable, analyticsCommand).apply { attachToParent(this@UserProfileScreenPm) }

    val powerOfAttorneyClickAction = Action<Unit>()

    /**
     * Address picked in the editor that is not yet stored as the sender address; cleared only
     * after a save whose response holds a saved address that differs from the one before the save.
     */
    private var selectedAddress: SendParcelInfo.IndexAddress? = null

    /**
     * Holds the enable and disable send-by-phone requests, which are subscribed directly rather
     * than through untilDestroy; onDestroy disposes it.
     */
    private val sendByPhoneDisposables = CompositeDisposable()

    // nested profile bonus
    val bonusPm = createUserProfileBonusPm(
        profileRepository,
        userDeviceApi,
        stringProvider,
        analyticsManager,
        userState.observable,
        missingFieldsState.observable
    )

    // nested qr code
    val qrPm = createUserProfileQrCodePm(
        qrRepository,
        analyticsManager,
        userState.observable,
        progressState.observable,
        settingsRepository,
        secureDataRepository
    )

    /**
     * On each bind, loadingState is raised so input changes are handled and Play Services are
     * checked. If a user is already loaded, the save availability and the phone and email
     * confirmation texts are worked out again for the re-attached view.
     */
    override fun onBind() {
        super.onBind()
        acceptValue(loadingState, true)
        checkPlayServices()
        userInfoState.valueOrNull?.let {
            checkPhoneAvailability(it)
            checkPhoneChanged()
            checkEmailChanged()
        }
    }

    /**
     * Disposes the send-by-phone requests before the base class tears down the rest.
     */
    override fun onDestroy() {
        sendByPhoneDisposables.dispose()
        super.onDestroy()
    }

    /**
     * Sets up every reactive chain of the screen. Most chains that call the network end with
     * retry: doOnError reports a failure first, then the chain resubscribes and keeps handling
     * later actions.
     */
    override fun onCreate() {
        super.onCreate()

        // Only in release mode, a result from signOutDialog here runs signOut() and logs the
        // sign-out button target, in addition to the click-driven sign-out chain further down.
        if (isReleaseMode) {
            untilDestroy(
                signOutDialog.showForResult(Unit)
                    .toObservable()
                    .flatMap { signOut() }
                    .doOnError { onEmailError(it) }
            ) {
                acceptValue(analyticsCommand, R.string.ym_target_button_sign_out to R.string.ym_id_tap)
            }
        }

        // Lowered here; onBind and setUser raise it again.
        acceptValue(loadingState, false)

        // advertising mailing agreement
        untilDestroy(
            agreementCheck.checkedChanges.observable
                .filter { isChecked ->
                    userInfoState.value.emailVerified != null && userInfoState.value.emailVerified != isChecked
                }
                .flatMapSingle { isChecked -> updateAgreement.update(isChecked) }
                .doOnError {
                    // With the state re-sent, the check reverted and the agreement block shown
                    // again, the view shows the value from before the failed toggle when the error
                    // is reported.
                    acceptValue(agreementState, agreementState.value)
                    // return the check to its previous value
                    acceptValue(agreementCheck.checked, !agreementCheck.checked.value)
                    acceptUnit(commandShowAgreement)
                    onEmailError(it)
                }
                .retry()
        ) {
            acceptValue(dataChangedState, true)
            // A successful update reloads the user with LoadUserConfig(false, false, false), which
            // shows progressState and is not dropped while offline.
            acceptValue(loadUserAction, LoadUserConfig(false, false, false))
        }

        // send by phone switch
        untilDestroy(
            emailCheck.checkedChanges.observable
                .filter { isChecked ->
                    userInfoState.value.active != null && userInfoState.value.active != isChecked
                }
                .doOnNext {
                    // Reached only when userInfoState.active is known and differs from the new
                    // switch position, so setting the switch to the server value sends no request;
                    // the analytics target follows the direction of the toggle.
                    acceptValue(
                        analyticsCommand,
                        (if (it) R.string.ym_target_profile_send_by_phone_on else R.string.ym_target_profile_send_by_phone_off) to R.string.ym_id_tap
                    )
                }
        ) { isChecked ->
            if (isChecked) {
                // Turning send-by-phone on needs an address: with an empty one, the
                // required-address dialog is shown and the switch is pushed back to off without
                // any request.
                if (userInfoState.value.address.isEmpty()) {
                    addressRequiredDialog.show(Unit)
                    emailCheck.checked.consumer.accept(false)
                } else {
                    // beforeNavigationCommand goes out before both the enable and the disable
                    // request.
                    acceptUnit(beforeNavigationCommand)
                    acceptUnit(enableSendByPhoneAction)
                }
            } else {
                acceptUnit(beforeNavigationCommand)
                acceptUnit(disableSendByPhoneAction)
            }
        }

        // An edit to the name, phone or email inputs re-evaluates phoneEnabledState only while
        // loadingState is true; edits made while setUser writes the inputs are dropped by the
        // filter.
        untilDestroy(
            Observable.mergeArray(
                firstNameInput.textChanges.observable,
                middleNameInput.textChanges.observable,
                lastNameInput.textChanges.observable,
                phoneInput.textChanges.observable,
                emailInput.textChanges.observable
            )
                .filter { loadingState.value }
        ) {
            userInfoState.valueOrNull?.let { checkPhoneAvailability(it) } ?: Unit
        }

        untilDestroy(pepTurnOnClickAction.observable.delayOnUi()) {
            acceptValue(analyticsCommand, R.string.ym_target_profile_turn_on to R.string.ym_id_tap)
            acceptUnit(openPepActivationCommand)
        }

        // Turning PEP off needs a result from pepTurnOffDialog; the auth state is then fetched
        // with progressState shown and handled like a loaded user.
        untilDestroy(
            pepTurnOffClickAction.observable
                .flatMapMaybe { pepTurnOffDialog.showForResult(Unit) }
                .doOnNext { acceptValue(analyticsCommand, R.string.ym_target_profile_turn_off to R.string.ym_id_tap) }
                .flatMapSingle {
                    // The fetched state is cast to UserInfo so it can go to userState and setUser.
                    esiaActivationInfo.fetchAuthState().map { it as UserInfo }
                        .bindProgress(Consumer { acceptValue(progressState, it) })
                }
                .doOnError { onEmailError(it) }
                .retry()
        ) { info ->
            acceptValue(userState, info)
            acceptValue(dataChangedState, true)
            // An unregistered user produces userUnavailableCommand instead of refilling the
            // inputs; the same rule applies to the regular load below.
            if (!info.isRegistered) {
                acceptUnit(userUnavailableCommand)
            } else {
                setUser(info)
            }
        }

        untilDestroy(changePasswordAction.observable) {
            acceptValue(analyticsCommand, R.string.ym_target_button_change_password to R.string.ym_id_tap)
            acceptUnit(changePasswordCommand)
        }

        untilDestroy(addressSelectedAction.observable) { address ->
            acceptValue(dataChangedState, true)
            acceptValue(addressEditingState, false)
            // loadingState stays true, so text-change checks and openAddressAction keep working.
            acceptValue(loadingState, true)
            // Only a non-empty formatted address replaces the address input and becomes
            // selectedAddress; an empty one leaves both unchanged, but profileUpdatedCommand is
            // still emitted.
            if (address.formatAddress(true).isNotEmpty()) {
                acceptValue(addressInput.text, address.formatAddress(true))
                selectedAddress = address
                checkPhoneAvailability(userInfoState.value)
            }
            acceptUnit(profileUpdatedCommand)
        }

        untilDestroy(refreshAction.observable) { isPullToRefresh ->
            if (!networkStateManager.isNetworkAvailable()) {
                // Offline, only connectionCommand is emitted, and a pull-to-refresh spinner is
                // stopped because no load will run.
                acceptValue(connectionCommand, true)
                if (isPullToRefresh) {
                    acceptValue(refreshingState, false)
                }
            } else {
                // A pull-to-refresh becomes LoadUserConfig(true, true, false) and drives
                // refreshingState; refreshAction(false) becomes LoadUserConfig(false, true, true),
                // a load with no indicator that is skipped while offline.
                acceptValue(loadUserAction, LoadUserConfig(isPullToRefresh, true, !isPullToRefresh))
            }
        }

        untilDestroy(
            loadUserAction.observable
                .filter { !it.isAutoUpdate || networkStateManager.isNetworkAvailable() }
                .flatMap { loadUserConfig ->
                    getUserInfo.createObservable()
                        .bindProgress(Consumer { isLoading ->
                            if (!loadUserConfig.isSilently && !loadUserConfig.isPullToRefresh) {
                                // Progress goes to progressState only for a load that is neither
                                // silent nor pull-to-refresh and to refreshingState for a
                                // pull-to-refresh; for example, (false, true, true) updates
                                // neither state.
                                acceptValue(progressState, isLoading)
                            } else if (loadUserConfig.isPullToRefresh) {
                                acceptValue(refreshingState, isLoading)
                            }
                        })
                }
                .doOnError {
                    // Connection failures are not reported here; every other failure goes to
                    // onEmailError, which also stops both indicators.
                    if (it !is ConnectionException) {
                        onEmailError(it)
                    }
                }
                .retry()
        ) { info ->
            acceptValue(userState, info)
            if (!info.isRegistered) {
                acceptUnit(userUnavailableCommand)
            } else {
                setUser(info)
            }
        }

        untilDestroy(phoneConfirmedAction.observable) {
            phoneState.reset()
            // The typed phone, reduced to digits, becomes the confirmed phone and the pending
            // confirmation is cleared, so with a phone in the input checkPhoneChanged then emits
            // phoneConfirmedIndicatorCommand for it.
            acceptValue(confirmedPhoneState, PhoneFormatter.digitsOnly(phoneInput.text.value.trim()))
            if (userInfoState.valueOrNull != null) {
                checkPhoneChanged()
            }
        }

        untilDestroy(pepNotConfirmedAction.observable) {
            acceptUnit(beforeNavigationCommand)
            acceptUnit(openPepConfirmCommand)
        }

        untilDestroy(e22Pm.pepResultAction.observable) { isConfirmed ->
            acceptValue(refreshAction, false)
            // The agreement link opens only when PEP is confirmed and checkE22Status had set
            // isWaitingForPepState after finding PEP missing; the flag is then cleared.
            if (isConfirmed && e22Pm.isWaitingForPepState.value) {
                acceptUnit(beforeNavigationCommand)
                acceptUnit(e22Pm.agreementLinkAction)
                acceptValue(e22Pm.isWaitingForPepState, false)
            }
        }

        untilDestroy(
            e22Pm.checkAction.observable
                .flatMapSingle { getUserInfo.createObservable().firstOrError() }
                .doOnError {
                    // On failure the cached user is checked instead: the error is shown only when
                    // its statuses lead to no navigation, and with no cached user nothing is
                    // shown.
                    val model = userInfoState.valueOrNull
                    if (model != null && !checkE22Status(model.pepStatus, model.e22Status)) {
                        onEmailError(it)
                    }
                }
                .retry()
        ) { info ->
            checkE22Status(info.pepStatus, info.e22Status)
        }

        untilDestroy(
            sendByPhoneClickAction.observable
                .flatMapSingle { getUserInfo.createObservable().firstOrError() }
                .doOnError {
                    val model = userInfoState.valueOrNull
                    // Same fallback as for E22, except the cached check reads model.active while a
                    // fresh user is checked through isParcelByPhoneActive.
                    if (model != null && !checkSendByPhoneStatus(model.active, model.pepStatus)) {
                        onEmailError(it)
                    }
                }
                .retry()
        ) { info ->
            checkSendByPhoneStatus(info.isParcelByPhoneActive, info.pepStatus)
        }

        untilDestroy(pepTurnOnAction.observable) {
            acceptUnit(openPepActivationCommand)
        }

        // The statemail deeplink signs in again first; the sign-in result reloads the user.
        untilDestroy(connectStatemailAction.observable) { acceptUnit(reAuthCommand) }

        untilDestroy(
            pepCheckAction.observable
                .flatMapSingle { getUserInfo.createObservable().firstOrError() }
                .doOnError {
                    val model = userInfoState.valueOrNull
                    if (model != null) {
                        // A NONE PEP status, from the cached user on failure, opens the PEP
                        // confirmation; any other cached status reports the error, and with no
                        // cached user nothing is shown.
                        if (model.pepStatus != null && model.pepStatus == PepStatus.NONE) {
                            acceptUnit(pepNotConfirmedAction)
                        } else {
                            onEmailError(it)
                        }
                    }
                }
                .retry()
        ) { info ->
            if (info.pepStatus != null && info.pepStatus == PepStatus.NONE) {
                acceptUnit(pepNotConfirmedAction)
            }
        }

        untilDestroy(
            e22Pm.connectAction.observable
                .filter { it }
                .doOnNext { acceptValue(progressState, true) }
                .flatMap { e22Api.clearE22Cache()!!.andThen(Observable.just(Unit)) }
                .doOnError { e ->
                    acceptUnit(e22Pm.clearAgreementAction)
                    // Every failure clears the agreement. Code 2804 here stops progress and shows
                    // the connect-specific dialog, while onEmailError would map 2804 to the
                    // no-user-found dialog.
                    if (e is MobileApiException && e.code == 2804) {
                        acceptValue(progressState, false)
                        firstDialog.show(stringProvider.getString(R.string.user_profile_e22_connect_error_activated_for_another_user))
                    } else {
                        onEmailError(e)
                    }
                }
                .retry()
        ) {
            // After the cache is cleared, e22Pm is told the connect succeeded and the user is
            // reloaded with progressState shown.
            acceptUnit(e22Pm.connectSuccessAction)
            acceptValue(dataChangedState, true)
            acceptValue(loadUserAction, LoadUserConfig(false, false, false))
        }

        untilDestroy(
            enableSendByPhoneAction.observable
                .doOnNext {
                    // Offline, a connection error is reported, the restore state is set to false
                    // and the filter drops the event, so no request is made.
                    if (!networkStateManager.isNetworkAvailable()) {
                        onEmailError(ConnectionException())
                        acceptValue(sendByPhoneRestoreState, false)
                    }
                }
                .filter { networkStateManager.isNetworkAvailable() }
        ) {
            // On success the user is reloaded with progress and profileUpdatedCommand is emitted;
            // on failure the restore state goes back to false and refreshing stops before the
            // error is shown.
            sendByPhoneDisposables.add(parcelByPhoneApi.clearParcelsByPhone().subscribe(
                {
                    acceptValue(dataChangedState, true)
                    acceptValue(loadUserAction, LoadUserConfig(false, false, false))
                    acceptUnit(profileUpdatedCommand)
                },
                { e ->
                    acceptValue(sendByPhoneRestoreState, false)
                    acceptValue(refreshingState, false)
                    onEmailError(e)
                }
            ))
        }

        untilDestroy(
            disableSendByPhoneAction.observable
                .doOnNext {
                    // Offline, the restore state becomes true and no disable request is made,
                    // mirroring the enable chain.
                    if (!networkStateManager.isNetworkAvailable()) {
                        onEmailError(ConnectionException())
                        acceptValue(sendByPhoneRestoreState, true)
                    }
                }
                .filter { networkStateManager.isNetworkAvailable() }
        ) {
            // Unlike the enable chain, a failure here does not touch refreshingState; onEmailError
            // stops it anyway.
            sendByPhoneDisposables.add(parcelByPhoneApi.deleteParcelsByPhone().subscribe(
                {
                    acceptValue(dataChangedState, true)
                    acceptValue(loadUserAction, LoadUserConfig(false, false, false))
                    acceptUnit(profileUpdatedCommand)
                },
                { e ->
                    acceptValue(sendByPhoneRestoreState, true)
                    onEmailError(e)
                }
            ))
        }

        untilDestroy(cardsClickAction.observable) {
            acceptValue(analyticsCommand, R.string.ym_target_profile_cards to R.string.ym_id_tap)
            acceptUnit(openCardsCommand)
        }

        // Must run inside onCreate so its subscriptions are bound to the screen's lifetime like
        // the others.
        bindPowerOfAttorney()

        // Sign-out from the button needs a result from signOutDialog; after the analytics target,
        // signOut() runs, and retry keeps the chain alive after a failed sign-out.
        untilDestroy(
            signOutClickAction.observable
                .flatMapMaybe { signOutDialog.showForResult(Unit) }
                .doOnNext { acceptValue(analyticsCommand, R.string.ym_target_profile_logout to R.string.ym_id_tap) }
                .flatMap { signOut() }
                .doOnError { onEmailError(it) }
                .retry()
        ) { }

        untilDestroy(closeAction.observable) {
            acceptUnit(closeScreenCommand)
        }

        // Each save click logs analytics, then passes only if the email and phone are valid and a
        // user is loaded; an optional SMS-permission step follows, then the changed fields are
        // sent with savingState shown.
        untilDestroy(
            saveAction.observable
                .doOnNext { acceptValue(analyticsCommand, R.string.ym_target_button_save_changes to R.string.ym_id_tap) }
                .filter { checkCorrectEmail() && checkCorrectPhone() }
                .filter { userInfoState.hasValue() }
                .flatMap {
                    // When a permission request is needed, retrieveCode is tried first, and a
                    // granted result lets the save continue at once.
                    if (needsSmsPermissionRequest()) {
                        smsCodeReceiver.retrieveCode()
                            .toObservable()
                            .flatMap { isSmsPermissionGranted ->
                                if (isSmsPermissionGranted == true) {
                                    Observable.just(false)
                                } else {
                                    // Otherwise the permission dialog is shown; only a result from
                                    // it lets the chain wait for a code and reset the stored
                                    // permission state before the save goes on.
                                    smsPermissionDialog.showForResult(Unit)
                                        .toObservable()
                                        .flatMap { isPermissionAsked ->
                                            smsCodeReceiver.waitForCode()
                                                .toObservable()
                                                .flatMap {
                                                    permissionPreferences.resetPermissionState()
                                                    Observable.just(false)
                                                }
                                        }
                                }
                            }
                    } else {
                        Observable.just(false)
                    }
                }
                .map { userInfoState.value }
                .flatMap { vm ->
                    val phone = PhoneFormatter.digitsOnly(phoneInput.text.value.trim())
                    // only the changed fields are sent
                    updateUserInfo.apply {
                        // Each field is sent only when it differs from the loaded view model,
                        // otherwise null; with only the email edited the args are (null, null,
                        // null, null, email, null). The phone is compared as digits, and here,
                        // unlike phoneChanged, the email comparison is case-sensitive.
                        setArgs(
                            UpdateUserInfo.Args.create(
                                if (firstNameInput.text.value != vm.firstName) firstNameInput.text.value else null,
                                if (middleNameInput.text.value != vm.middleName) middleNameInput.text.value else null,
                                if (lastNameInput.text.value != vm.lastName) lastNameInput.text.value else null,
                                if (phone != vm.phone) phone else null,
                                if (emailInput.text.value != vm.email) emailInput.text.value else null,
                                if (addressInput.text.value != vm.address) addressInput.text.value else null
                            )
                        )
                    }
                        .createObservable()
                        .bindProgress(savingState.consumer)
                }
                .doOnError { onEmailError(it) }
                .retry()
        ) { info ->
            acceptValue(dataChangedState, true)
            // The response becomes the raw user for the nested models before the inputs are
            // refilled below.
            acceptValue(userState, info)
            // showConfirmData runs setUser, so the address from before the save is read first.
            val oldAddress = userInfoState.value.address
            showConfirmData(info)
            val address = selectedAddress
            // The picked address is stored as the sender address only when the response has a
            // saved address and the address from before the save differs from it. selectedAddress
            // is kept for a later save otherwise.
            if (info.address != null && address != null && oldAddress != info.address) {
                sendParcelRepository.senderAddress = address
                selectedAddress = null
            }
        }

        untilDestroy(openLinkAction.observable.delayOnUi()) {
            acceptValue(openLinkCommand, it)
        }

        untilDestroy(openAddressAction.observable.filter { loadingState.value }) {
            // addressEditingState stays true until addressSelectedAction clears it; the editor
            // opens for a FROM, REGULAR address with the current address text, or an empty one
            // when it is unset.
            acceptValue(addressEditingState, true)
            acceptValue(
                openAddressEditCommand,
                SendPackagePm.AddressData(
                    AddressSuggestionResult.FromToAddressType.FROM,
                    AddressType.REGULAR,
                    addressInput.text.valueOrNull ?: ""
                )
            )
        }

        untilDestroy(addressClickAction.observable.delayOnUi()) {
            val address = addressInput.text.valueOrNull
            if (!address.isNullOrEmpty()) {
                // A non-empty address needs a result from addressChangeDialog before the editor
                // opens; each such click adds its own subscription, bound to destroy.
                untilDestroy(addressChangeDialog.showForResult(Unit)) {
                    acceptUnit(openAddressAction)
                }
            } else {
                acceptUnit(openAddressAction)
            }
        }

        untilDestroy(missingFieldsCheckAction.observable) {
            // For example, with two RequiredFields in requiredFields and one of them missing,
            // missingFieldsState becomes true, which bonusPm observes, and the one-element set is
            // emitted.
            val missing = UserInfo.findMissingFields(it, requiredFieldsState.value.filterIsInstance<UserInfo.RequiredFields>().toSet())
            acceptValue(missingFieldsState, missing.isNotEmpty())
            acceptValue(missingFieldsCommand, missing)
        }

        untilDestroy(
            refreshUserAction.observable
                .flatMap { getUserInfo.observeUserInfo() }
                .doOnError { onEmailError(it) }
                .retry()
        ) { info ->
            acceptValue(userState, info)
        }

        bindBonusPm()
        bindQrCodePm()
        bindScreenAnalytics()

        // Any of the deeplink actions fired marks the deeplink as handled.
        untilDestroy(
            Observable.merge(
                listOf(
                    pepTurnOnAction.observable, connectStatemailAction.observable, e22Pm.agreementLinkAction.observable,
                    sendByPhoneClickAction.observable, bonusPm.bonusClickAction.observable,
                    powerOfAttorneyClickAction.observable, qrPm.toggleCheckAction.observable
                )
            )
        ) { acceptValue(deeplinkHandledState, Unit) }
    }

    /**
     * Connects the power-of-attorney control: its URL errors go to the common error handler,
     * clicks open it once loading ends, and pull-to-refresh reloads it.
     */
    private fun bindPowerOfAttorney() {
        val control = powerOfAttorneyControl
        untilDestroy(control.getUrlErrorCommand().observable) {
            // The error value is cast to Throwable for handleCommonError.
            handleCommonError(it as Throwable)
        }
        // wait until loading is finished
        untilDestroy(powerOfAttorneyClickAction.observable.delay { progressState.observable.filter { isLoading -> !isLoading } }) {
            // The delay selector holds each click until progressState emits false, so a click
            // during a load opens the control once that load ends.
            acceptUnit(control.openCommandAction)
        }
        untilDestroy(refreshAction.observable.filter { it }) {
            // Only a pull-to-refresh reloads the control; silent reloads with false are filtered
            // out.
            acceptUnit(control.loadAction)
        }
    }

    private fun bindScreenAnalytics() {
        untilDestroy(screenShownAction.observable) {
            // Logs the same fixed event name and arguments on every screenShownAction.
            analyticsManager.logEvent(
                "\u042d\u043a\u0440\u0430\u043d \u043f\u0440\u043e\u0444\u0438\u043b\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
                "self",
                "\u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0435_\u044d\u043a\u0440\u0430\u043d\u0430"
            )
        }
    }

    private fun bindQrCodePm() {
        // qrPm must be connected before its refresh action is observed; a refresh request re-reads
        // the user into userState.
        qrPm.connectTo(this)
        untilDestroy(qrPm.refreshQrCodeAction.observable) {
            acceptUnit(refreshUserAction)
        }
    }

    private fun bindBonusPm() {
        // A user delivered by bonusPm replaces userState only, without setUser, so the inputs are
        // not refilled.
        bonusPm.connectTo(this)
        untilDestroy(bonusPm.userInfoAction.observable) {
            acceptValue(userState, it)
        }
    }

    /**
     * When Play Services are unavailable, playServicesResolutionCommand always carries the error
     * code; an error that can't be resolved also shows the unavailable dialog first.
     */
    private fun checkPlayServices() {
        val result = checkPlayServicesAvailability.execute()
        if (result.available) {
            return
        }
        if (!result.resolvable) {
            firstDialog.show(stringProvider.getString(R.string.error_play_services_unavailable))
        }
        acceptValue(playServicesResolutionCommand, result.errorCode)
    }

    /**
     * Returns true when it navigated: ACTIVE PEP with E22 status NONE opens the agreement link,
     * and NONE PEP marks e22Pm as waiting and opens PEP confirmation. A null PEP status or any
     * other case returns false, which lets callers fall back to showing the error.
     */
    private fun checkE22Status(pepStatus: PepStatus?, e22Status: E22Status?): Boolean {
        if (pepStatus == null) {
            return false
        }
        if (pepStatus == PepStatus.ACTIVE && isE22NotConnected(e22Status)) {
            acceptUnit(beforeNavigationCommand)
            acceptUnit(e22Pm.agreementLinkAction)
            return true
        }
        if (pepStatus == PepStatus.NONE) {
            acceptValue(e22Pm.isWaitingForPepState, true)
            acceptUnit(pepNotConfirmedAction)
            return true
        }
        return false
    }

    /**
     * Returns true when it emitted something: an enabled feature gives sendByPhoneEnabledCommand
     * whatever the PEP status. For example, (false, ACTIVE) emits sendByPhonePepCommand(true),
     * (false, NONE) emits false plus pepNotConfirmedAction, and (null, null) returns false.
     */
    private fun checkSendByPhoneStatus(isEnabled: Boolean?, pepStatus: PepStatus?): Boolean {
        if (isEnabled != null && isEnabled) {
            acceptUnit(sendByPhoneEnabledCommand)
            return true
        }
        if (pepStatus == null) {
            return false
        }
        return when (pepStatus) {
            PepStatus.ACTIVE -> {
                acceptValue(sendByPhonePepCommand, true)
                true
            }
            PepStatus.NONE -> {
                acceptValue(sendByPhonePepCommand, false)
                acceptUnit(pepNotConfirmedAction)
                true
            }
            else -> false
        }
    }

    private fun isE22NotConnected(status: E22Status?): Boolean {
        // Only NONE counts as not connected; a null status does not open the agreement link.
        return status == E22Status.NONE
    }

    /**
     * With notifications enabled the turn-on view is shown and agreementSync is ignored; otherwise
     * the turn-off view gets whether the mailing agreement is active.
     */
    private fun checkSubscription(agreementSync: Boolean) {
        if (appPreferences.isNotificationsEnabled()) {
            acceptUnit(commandShowTurnOn)
            return
        }
        acceptValue(commandShowTurnOff, agreementSync)
    }

    /**
     * Each call subscribes to fetchSettings again, bound to destroy; failures show the logout view
     * and the error, then retry. epoaStatus is the PEP status and esiaStatus the parcel-by-phone
     * status that setUser passes in.
     */
    private fun checkEsiaStatus(epoaStatus: PepStatus?, esiaStatus: Status?) {
        settingsRepository.fetchSettings()
                .doOnError {
                    acceptUnit(commandShowLogout)
                    onEmailError(it)
                }
                .retry()
            .untilDestroy { settings ->
            e22Pm.settingsState.consumer.accept(settings)
            // Settings decide which blocks are shown: EZP views can be hidden, the send-by-phone
            // switch and its PEP flag are set only when that activation is enabled, and the logout
            // view appears when PEP activation is off or the PEP status is neither ACTIVE nor
            // NONE.
            if (settings.isEzpDisabled) {
                acceptValue(hideEzpViewsState, Unit)
            }
            acceptValue(sendByPhoneAvailableState, settings.isParcelByPhoneActivationEnabled)
            if (settings.isParcelByPhoneActivationEnabled) {
                acceptValue(sendByPhonePepState, epoaStatus == PepStatus.ACTIVE)
                emailCheck.checked.consumer.accept(esiaStatus == Status.Active)
            }
            if (settings.pepActivationEnabled) {
                when (epoaStatus) {
                    PepStatus.ACTIVE -> acceptValue(pepActiveState, true)
                    PepStatus.NONE -> acceptValue(pepActiveState, false)
                    else -> acceptUnit(commandShowLogout)
                }
            } else {
                acceptUnit(commandShowLogout)
            }
        }
    }

    /**
     * If the typed digits match the phone awaiting confirmation, the confirm text is emitted and
     * nothing else, with the "again" text once phoneCountState exceeds 1. Otherwise a match with
     * the confirmed phone shows the confirmed indicator.
     */
    private fun checkPhoneChanged() {
        val phone = phoneInput.text.valueOrNull?.let { PhoneFormatter.digitsOnly(it.trim()) }
        if (phone == phoneState.valueOrNull) {
            acceptValue(
                phoneConfirmTextCommand,
                if (phoneCountState.value > 1) R.string.user_profile_confirm_phone_again_text else R.string.user_profile_confirm_phone_text
            )
            return
        }
        if (phone == confirmedPhoneState.valueOrNull) {
            acceptUnit(phoneConfirmedIndicatorCommand)
        }
    }

    /**
     * Mirrors checkPhoneChanged for the email, case-insensitively: a match with the email awaiting
     * confirmation shows the confirm text in grey, otherwise a match with phoneFlagState shows the
     * confirmed command.
     */
    private fun checkEmailChanged() {
        val email = emailInput.text.valueOrNull
        if (email.equals(emailFlagState.valueOrNull, ignoreCase = true)) {
            acceptValue(
                commandShowEmailError,
                (if (emailCountState.value > 1) R.string.user_profile_confirm_email_again_text else R.string.user_profile_confirm_email_text) to R.color.grayscale_light
            )
            return
        }
        if (email.equals(phoneFlagState.valueOrNull, ignoreCase = true)) {
            acceptUnit(emailConfirmedCommand)
        }
    }

    private fun fillUser(agreement: AdvMailingAgreement?) {
        // A null agreement leaves the check off and not changeable; the agreement block is shown
        // in every case.
        acceptValue(agreementState, agreement?.canBeChanged ?: false)
        acceptValue(agreementCheck.checked, agreement?.isActive ?: false)
        acceptUnit(commandShowAgreement)
    }

    private fun checkPhoneAvailability(info: UserInfoViewModel) {
        // Save is enabled whenever any input differs from the given view model.
        acceptValue(phoneEnabledState, phoneChanged(info))
    }

    /**
     * Runs after a save: it starts SMS or email confirmation for changed values that the response
     * leaves pending, then refills the form through setUser, which must come last.
     */
    private fun showConfirmData(info: UserInfo) {
        val phone = PhoneFormatter.digitsOnly(phoneInput.text.value.trim())
        val codeLength = info.smsCodeLength
        val confirmId = info.phoneConfirmationId

        // Confirmation starts only when the typed phone differs from the returned phone and the
        // response has both a code length and a confirmation id. Saving the same new number twice
        // gives counts 1 then 2, which switches checkPhoneChanged to the "again" text.
        if (phone != info.phone && codeLength != null && confirmId != null) {
            resendSmsHelper.startResendTimer()
            val isSamePhone = phone == phoneState.valueOrNull
            acceptValue(phoneState, phone)
            if (!isSamePhone) {
                acceptValue(phoneCountState, 1)
            } else {
                acceptValue(phoneCountState, phoneCountState.value + 1)
            }
            acceptValue(commandShowPhoneData, PhoneConfirmData(confirmId, codeLength))
            acceptValue(confirmationStartedCommand, 0L)
        } else {
            phoneState.reset()
            acceptValue(phoneCountState, 0)
        }

        val email = emailInput.text.value
        // The email dialog appears only when the response has no email confirmation status and a
        // non-empty typed email differs, ignoring case, from the returned one; repeats of the same
        // email count up like the phone.
        if (info.emailConfirmationStatus == null && email.isNotEmpty() && !email.equals(info.email, ignoreCase = true)) {
            val isSameEmail = email.equals(emailFlagState.valueOrNull, ignoreCase = true)
            acceptValue(emailFlagState, email)
            if (!isSameEmail) {
                acceptValue(emailCountState, 1)
            } else {
                acceptValue(emailCountState, emailCountState.value + 1)
            }
            secondDialog.show(
                stringProvider.getString(R.string.user_profile_email_confirmation_title) to
                    stringProvider.getFormattedString(R.string.user_profile_email_confirmation_message, email)
            )
            acceptValue(confirmationStartedCommand, 0L)
        } else {
            emailFlagState.reset()
            acceptValue(emailCountState, 0)
        }
        setUser(info)
    }

    /**
     * True when any input differs from the view model: the phone is compared as trimmed digits and
     * the email without case, so "+7 900 1" and "79001" compare equal if digitsOnly drops only
     * non-digits.
     */
    private fun phoneChanged(info: UserInfoViewModel): Boolean =
        firstNameInput.text.value != info.firstName ||
            middleNameInput.text.value != info.middleName ||
            lastNameInput.text.value != info.lastName ||
            PhoneFormatter.digitsOnly(phoneInput.text.value.trim()) != info.phone ||
            !emailInput.text.value.equals(info.email, ignoreCase = true) ||
            addressInput.text.value != info.address

    /**
     * Central refill: the new view model is compared with the inputs before it is stored, then the
     * confirmation states, input texts, flags and all checks are updated in that order.
     */
    private fun setUser(info: UserInfo) {
        val oldValue = userInfoState.valueOrNull
        val newValue = UserInfoViewModel(info)
        // Computed against the inputs before they are overwritten, so edits made before a reload
        // still enable saving.
        acceptValue(commandSaveChanges, phoneChanged(newValue) || info.mailingAgreement?.isActive == true)
        acceptValue(userInfoState, newValue)

        val phone = newValue.phone
        val phoneFlag = newValue.gender
        acceptValue(confirmedPhoneState, phone)
        // A null value clears phoneFlagState instead of storing null.
        if (phoneFlag != null) {
            acceptValue(phoneFlagState, phoneFlag)
        } else {
            phoneFlagState.reset()
        }
        var phoneConfirmed = false
        var emailConfirmed = false
        // A typed phone equal to the server phone clears any pending confirmation; an email equal
        // to phoneFlagState does the same for the email, and when both hold allConfirmedCommand
        // follows.
        if (PhoneFormatter.digitsOnly(phoneInput.text.value.trim()) == phone) {
            phoneState.reset()
            acceptValue(phoneCountState, 0)
            phoneConfirmed = true
        }
        if (emailInput.text.value.equals(phoneFlag, ignoreCase = true)) {
            emailFlagState.reset()
            acceptValue(emailCountState, 0)
            emailConfirmed = true
        }
        if (phoneConfirmed && emailConfirmed) {
            acceptUnit(allConfirmedCommand)
        }

        // text changes are ignored while the fields are filled
        acceptValue(loadingState, false)
        // On the first user every input is written from the server; afterwards compareState keeps
        // what the user typed unless the server value itself changed.
        if (oldValue == null) {
            // first run
            acceptValue(firstNameCommand, newValue.firstName)
            acceptValue(middleNameCommand, newValue.middleName)
            acceptValue(lastNameCommand, newValue.lastName)
            acceptValue(phoneTextCommand, PhoneFormatter.formatPhone(newValue.phone))
            acceptValue(phoneInput.text, newValue.phone)
            acceptValue(emailInput.text, newValue.email)
        } else {
            // keep user input unless the server value changed
            acceptValue(firstNameCommand, compareState(oldValue.firstName, newValue.firstName, firstNameInput.text.value))
            acceptValue(middleNameCommand, compareState(oldValue.middleName, newValue.middleName, middleNameInput.text.value))
            acceptValue(lastNameCommand, compareState(oldValue.lastName, newValue.lastName, lastNameInput.text.value))
            // The phone is shown formatted through phoneTextCommand, while phoneInput.text gets
            // the raw phone only on the first run.
            acceptValue(phoneTextCommand, PhoneFormatter.formatPhone(compareState(oldValue.phone, newValue.phone, phoneInput.text.value)))
            acceptValue(emailInput.text, compareState(oldValue.email, newValue.email, emailInput.text.value))
        }
        acceptValue(personalDataReadOnlyState, info.isReadOnly)
        acceptValue(ezpConnectedState, info.isEzpActive)
        // The address input always takes the server address, or empty when there is none,
        // replacing a picked but unsaved address.
        acceptValue(addressInput.text, info.address ?: "")
        acceptValue(loadingState, true)

        // These checks read the freshly written inputs and userInfoState, so they must run after
        // the inputs are filled and loadingState is raised.
        checkPhoneChanged()
        checkEmailChanged()
        checkPhoneAvailability(newValue)
        checkSubscription(info.mailingAgreement?.isActive == true)
        checkEsiaStatus(info.pepStatus, info.parcelByPhoneStatus)
        fillUser(info.mailingAgreement)
        acceptValue(missingFieldsCheckAction, info)
    }

    /**
     * Shows savingState during sign-out; on completion the power-of-attorney cache is cleared, the
     * data is marked changed and the screen closes.
     */
    private fun signOut() =
        signOut.createObservable()
            .bindProgress(Consumer { acceptValue(savingState, it) })
            .doOnComplete {
                acceptUnit(powerOfAttorneyControl.getClearCacheAction())
                acceptValue(dataChangedState, true)
                acceptUnit(closeScreenCommand)
            }

    private fun onEmailError(e: Throwable) {
        // Both indicators are stopped for every error before it is mapped.
        acceptValue(progressState, false)
        acceptValue(refreshingState, false)
        if (e is MobileApiException) {
            // MobileApiException codes map to dedicated dialogs or field errors, and any other
            // code or exception type goes to handleCommonError. Code 1002 shows something only for
            // the OTP_ATTEMPTS_EXCEEDED and PHONE_BAD descriptions.
            when (e.code) {
                -2 -> firstDialog.show(stringProvider.getString(R.string.user_profile_e22_connect_error_bad_ops_address))
                -1 -> firstDialog.show(stringProvider.getString(R.string.user_profile_e22_connect_error_bad_ops_fio))
                1001 -> {
                    // For code 1001, a detail exception shows its own description in the dialog.
                    if (e is MobileApiDetailException) {
                        firstDialog.show(e.desc)
                    } else {
                        handleCommonError(e, true, false)
                    }
                }
                1002 -> {
                    if (e.desc == "OTP_ATTEMPTS_EXCEEDED") {
                        secondDialog.show(stringProvider.getString(R.string.error_title_attempts_limit_exceeded) to stringProvider.getString(R.string.error_message_please_retry_later))
                    } else if (e.desc == "PHONE_BAD") {
                        acceptValue(commandShowPhoneError, R.string.error_message_phone_wrong)
                    }
                }
                2503, 2804 -> {
                    secondDialog.show(stringProvider.getString(R.string.user_profile_error_no_user_found_title) to stringProvider.getString(R.string.user_profile_error_no_user_found_message))
                }
                1101 -> acceptUnit(duplicateDataErrorCommand)
                1102 -> acceptValue(commandShowEmailError, R.string.error_message_email_wrong to R.color.common_cabernet)
                1103 -> acceptValue(commandShowPhoneError, R.string.error_message_phone_wrong)
                1104 -> acceptValue(commandShowPhoneError, R.string.error_message_phone_already_registered)
                else -> handleCommonError(e, true, false)
            }
        } else {
            handleCommonError(e, true, false)
        }
    }

    private fun checkCorrectEmail(): Boolean {
        val email = emailInput.text.valueOrNull
        // An empty or missing email passes; a non-matching one shows the invalid-email error in
        // red and stops the save.
        if (!email.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            acceptValue(commandShowEmailError, R.string.user_registration_email_invalid to R.color.common_cabernet)
            return false
        }
        return true
    }

    private fun checkCorrectPhone(): Boolean {
        // The raw input, formatting included, is matched against Patterns.PHONE; a mismatch shows
        // the invalid-phone error and stops the save.
        if (Patterns.PHONE != null && !Patterns.PHONE.matcher(phoneInput.text.value).matches()) {
            acceptValue(commandShowPhoneError, R.string.user_registration_phone_invalid)
            return false
        }
        return true
    }

    private fun needsSmsPermissionRequest(): Boolean {
        // True only in the release environment, when permission was never requested and the typed
        // phone digits differ from the loaded phone; reads userInfoState.value, so a user must be
        // loaded.
        return isReleaseEnvironment() && !permissionPreferences.isPermissionRequested() &&
            PhoneFormatter.digitsOnly(phoneInput.text.value.trim()) != userInfoState.value.phone
    }

    companion object {

        /**
         * Returns the server value only when it changed; for example, ("Ivan", "Ivan", "Iv") gives
         * "Iv" and ("Ivan", "Petr", "Iv") gives "Petr".
         */
        private fun compareState(oldValue: String, newValue: String, currentValue: String): String {
            if (oldValue != newValue) {
                return newValue
            }
            return currentValue
        }

        data class E22ConnectedData(
            val isConnected: Boolean,
            val isConnectedAvailable: Boolean,
            val activationTime: String
        )

        data class EdBlockData(
            val isEpoaAvailable: Boolean,
            val isEpoaActive: Boolean
        )

        /**
         * Built by refreshAction as (true, true, false) or (false, true, true), and by change
         * handlers as (false, false, false); isAutoUpdate loads are skipped offline.
         */
        data class LoadUserConfig(
            val isPullToRefresh: Boolean,
            val isSilently: Boolean,
            val isAutoUpdate: Boolean
        )

        /**
         * Sent through commandShowPhoneData when an SMS confirmation starts, with the id and code
         * length from the save response.
         */
        data class PhoneConfirmData(
            val confirmId: String,
            val codeLength: Int
        )
    }
}
