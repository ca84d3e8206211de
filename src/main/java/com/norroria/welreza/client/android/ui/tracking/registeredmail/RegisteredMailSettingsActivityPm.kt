/*
 * Runs a multi-step settings screen that links an account through an esia token, collects delivery
 * addresses and confirms an email. onCreate turns each Action into an Rx chain whose result lands
 * in a State or Command. The chains coordinate only by pushing into shared States and Actions, and
 * settingsState is the step marker most of them read. Startup fetches user info, and its arrival
 * decides whether to go straight to SET_ADDRESS or to run the token revoke, renaming and register
 * steps first. Server failures go through processApiError, which maps error codes to dialogs,
 * refetches or step changes, and most chains call retry so they keep working after an error.
 */
package com.norroria.welreza.client.android.ui.tracking.registeredmail

import android.content.res.Resources
import android.util.Patterns

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.AddressUpdateData
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState.SET_ADDRESS
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState.SET_DONE
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState.SET_EMAIL
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState.SET_EMAIL_CONFIRMATION
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState.SET_NAME
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailSettingsActivityPm.Companion.SettingsState.SET_NONE

import io.reactivex.Single

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.InputControl
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl

import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.domain.model.ns.EmailConfirmationStatus
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.model.ud.EsiaConnectionEntry
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * The token passed in is the one sent with revokeToken and confirmToken; settingsRepository is
 * only used to build esiaActivationInfo.
 */
class RegisteredMailSettingsActivityPm(
    private val userInfoSource: GetUserInfo,
    private val userInfoUpdater: UpdateUserInfo,
    private val esiaApi: AuthEsiaApi,
    settingsRepository: SettingsRepository,
    private val resources: Resources,
    private val networkHelper: NetworkHelper,
    private val token: String
) : ScreenPresentationModel() {

    /**
     * Empty until the first fetch.
     */
    private var userInfoState = State<UserInfo>(null)
    val esiaFirstName = State<String?>(null)
    val esiaLastName = State<String?>(null)
    /**
     * Current step of the flow; it starts at SET_NONE, which applyUserInfoState treats as
     * undecided when the first user info arrives.
     */
    val settingsState = State<SettingsState>(SET_NONE)
    /**
     * Observable list shown on screen; when it would otherwise be empty it holds a single
     * placeholder AddressInfo("", "", 0).
     */
    val addresses = RxMutableList<AddressInfo>(ArrayList())
    val addressCreateAction = Action<String>()
    val addressDeleteAction = Action<AddressInfo>()
    val addressUpdateAction = Action<AddressUpdateData>()
    /**
     * Maximum address count sent along with every list change; it stays 20 until ezpSettings from
     * the server supplies its own value.
     */
    private val addressLimit = State(20)
    val addressesCommand = Command<Pair<List<AddressInfo>, Int>>()
    val addAddressCommand = Command<Unit>()
    val updateAddressCommand = Command<Unit>()
    val deleteAddressCommand = Command<Unit>()
    /**
     * Becomes false after a failed email validation and returns to true only once the input
     * differs from the rejected text.
     */
    val emailChanged = State(true)

    val emailInput: InputControl = inputControl(userInfoState.valueOrNull?.email ?: "")

    /**
     * Last email text that failed validation, compared against new input to reset emailChanged.
     */
    private val invalidEmail = State("")
    /**
     * True while ezpSettings is not ACTIVE; it is set to false when the confirm request succeeds,
     * after which nextStepAction in SET_ADDRESS finishes directly.
     */
    private val ezpInactive = State(true)
    /**
     * Holds ezpSettings.userAgreement, which ezpAddressCommand emits only when it is non-empty.
     */
    private val ezpAddress = State("")
    private val emailValue = State("")
    /**
     * Gate for sending the email: the send and next actions set it to true before emitting
     * emailChangedAction, the request clears it when it starts, and a failed update sets it back
     * to true so the user can try again.
     */
    private val emailConfirmationPending = State(false)
    /**
     * Set to true once the email is confirmed; while the step is SET_EMAIL_CONFIRMATION this
     * triggers the confirm request.
     */
    private val emailFormVisible = State(false)

    val nextStepAction = Action<Unit>()
    val emailSendAction = Action<Unit>()
    private val ezpConfirmAction = Action<Unit>()
    private val ezpRegisterAction = Action<Unit>()
    private val emailChangedAction = Action<Unit>()
    private val ezpActivateAction = Action<Unit>()

    /**
     * Built here from the esia API and settings repository; every server call except the user info
     * fetch and the email update goes through it.
     */
    private val esiaActivationInfo = GetEsiaActivationInfo(esiaApi, settingsRepository)

    private var esiaEntryState = State<EsiaConnectionEntry>(null)
    /**
     * Address being updated or deleted. It is stored before the request because the delete
     * response does not carry it, and the success handler needs it to edit the list.
     */
    private var editedAddress = State<AddressInfo>(null)
    /**
     * Triggers a user info fetch; it fires at startup and again for some error codes to refresh
     * state.
     */
    private val userInfoRequestAction = Action<Unit>()

    val errorDialog: DialogControl<String, Unit> = dialogControl()
    val warningDialog: DialogControl<String, Unit> = dialogControl()
    val successDialog: DialogControl<String, Unit> = dialogControl()
    val ezpAddressAction = Action<Unit>()
    val ezpAddressCommand = Command<String>()
    val progressState = State(false)

    /**
     * Loading failures have no special codes here and go straight to the shared mapping.
     */
    private fun handleLoadError(throwable: Throwable) {
        processApiError(throwable)
    }

    private fun handleUserError(throwable: Throwable) {
        processApiError(throwable)

        Logger.error { "ErrorUser $throwable" }
    }

    private fun handleAddressCreateError(throwable: Throwable) {
        // Code 2717 gets a create-specific error dialog, and every other failure uses the shared
        // mapping. The update and delete handlers below follow the same pattern with their own
        // messages.
        if (throwable is MobileApiException && throwable.code == 2717) {
            errorDialog.show(resources.getString(R.string.error_ezp_address_create))
        } else {
            processApiError(throwable)
        }
    }

    private fun handleAddressUpdateError(throwable: Throwable) {
        if (throwable is MobileApiException && throwable.code == 2717) {
            errorDialog.show(resources.getString(R.string.error_ezp_address_update))
        } else {
            processApiError(throwable)
        }
    }

    private fun handleDeleteError(throwable: Throwable) {
        if (throwable is MobileApiException && throwable.code == 2717) {
            errorDialog.show(resources.getString(R.string.error_ezp_address_delete))
        } else {
            processApiError(throwable)
        }
    }

    /**
     * Reopens the email send gate before reporting, because the request path had closed it;
     * without this the next send attempt would be filtered out.
     */
    private fun handleUpdateUserError(throwable: Throwable) {
        emailConfirmationPending.consumer.accept(true)

        processApiError(throwable)
    }

    /**
     * Maps MobileApiException codes to a dialog, a refetch or a step change, and sends unknown
     * codes and non-API throwables to handleCommonError. Some codes do two things: for example,
     * 2706 refetches user info and also jumps to SET_ADDRESS.
     */
    private fun processApiError(throwable: Throwable) {
        if (throwable is MobileApiException) {
            when (throwable.code) {
                2710 -> {
                    userInfoRequestAction.accept()
                    errorDialog.show(resources.getString(R.string.tracking_registered_already_subscribed))
                }
                2713 -> {
                    errorDialog.show(resources.getString(R.string.tracking_registered_address_duplicate))
                }
                2705 -> {
                    warningDialog.show(resources.getString(R.string.error_session_overflow))
                }
                2714 -> {
                    warningDialog.show(resources.getString(R.string.error_esia_another_user))
                }
                2706 -> {
                    userInfoRequestAction.accept()

                    settingsState.consumer.accept(SET_ADDRESS)
                }
                1002 -> {
                    warningDialog.show(resources.getString(R.string.error_ezp_attempts_limit_exceeded))
                }
                1114, 2701, 2702, 2703 -> {
                    warningDialog.show(resources.getString(R.string.error_esia_profile_ezpired))
                }
                1101 -> {
                    errorDialog.show(resources.getString(R.string.user_registration_email_already))
                }
                1102 -> {
                    errorDialog.show(resources.getString(R.string.user_registration_email_invalid))
                }
                2712 -> {
                    // If the cached user is NOT_CONFIRMED, the flow goes to
                    // SET_EMAIL_CONFIRMATION. For any other status, or when no user is cached yet,
                    // it goes to SET_EMAIL.
                    val ui = userInfoState.valueOrNull

                    if (ui?.emailConfirmationStatus == EmailConfirmationStatus.NOT_CONFIRMED) {
                        settingsState.consumer.accept(SET_EMAIL_CONFIRMATION)
                    } else {
                        settingsState.consumer.accept(SET_EMAIL)
                    }
                }
                else -> {
                    handleCommonError(throwable)
                }
            }
        } else {
            handleCommonError(throwable)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Runs revokeToken for each request and pushes a successful entry into esiaEntryState. On
        // error the handler reports it and retry resubscribes, so later activations still work.
        ezpActivateAction.observable
            .flatMapSingle { activateEzp() }
            .doOnError(::handleLoadError)
            .retry()
            .subscribe(esiaEntryState.consumer)
            .untilDestroy()

        // flatMap keeps every fetch. Each result updates screen state through applyUserInfoState,
        // and its formatted full name is then written to esiaFirstName.
        userInfoRequestAction.observable
            .flatMap { userInfoSource.createObservable() }
            .doOnError(::handleUserError)
            .retry()
            .doOnNext(::applyUserInfoState)
            .map { it.mapUserName() }
            .subscribe(esiaFirstName.consumer)
            .untilDestroy()

        // Progress is shown before the first fetch and cleared in applyUserInfoState when the user
        // info arrives.
        progressState.consumer.accept(true)
        userInfoRequestAction.accept()

        // Each connection entry decides between registering immediately and asking for renaming.
        esiaEntryState.observable
            .doOnError(::processApiError)
            .doOnNext(::applyEsiaEntry)
            .subscribe()
            .untilDestroy()

        nextStepAction.observable
            .subscribe {
                // What the button does depends on the current step. SET_NONE and SET_DONE do
                // nothing, the email steps resend or refetch, SET_ADDRESS either finishes or asks
                // the server to confirm, and SET_NAME starts registration.
                when (settingsState.value) {
                    SET_NONE, SET_DONE -> {
                    }
                    SET_EMAIL_CONFIRMATION -> {
                        // Opens the send gate and refetches; applyUserInfoState then either
                        // finishes email confirmation or resends the email.
                        emailConfirmationPending.consumer.accept(true)
                        userInfoRequestAction.accept()
                    }
                    SET_ADDRESS -> {
                        if (!ezpInactive.value) {
                            settingsState.consumer.accept(SET_DONE)
                        } else {
                            ezpConfirmAction.consumer.accept(Unit)
                        }
                    }
                    SET_NAME -> {
                        ezpRegisterAction.consumer.accept(Unit)
                    }
                    SET_EMAIL -> {
                        emailConfirmationPending.consumer.accept(true)
                        emailChangedAction.consumer.accept(Unit)
                    }
                }
            }
            .untilDestroy()

        emailSendAction.observable
            .subscribe {
                emailConfirmationPending.consumer
                    .accept(true)

                emailChangedAction.consumer.accept(Unit)
            }
            .untilDestroy()

        // The gate filter runs before validation, so a closed gate leaves emailChanged untouched.
        // throttleFirst then ignores repeats within 300 ms of the first accepted one.
        emailChangedAction.observable
            .filter { isEmailSendEnabled() }
            .filter { emailInput.text.value.isEmailValid() }
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .flatMap {
                // Closes the gate while the request is in flight, so further triggers are filtered
                // out until a failure reopens it.
                emailConfirmationPending.consumer.accept(false)

                // Only the email argument is set; the other five fields are passed as null.
                userInfoUpdater
                    .apply { setArgs(UpdateUserInfo.Args.create(null, null, null, null, emailInput.text.value, null)) }
                    .createObservable()
                    .doOnNext {
                        successDialog.show(emailInput.text.value)
                        emailValue.consumer.accept(emailInput.text.value)
                    }
            }
            .doOnError(::handleUpdateUserError)
            .retry()
            .subscribe {
                // A successful update always moves the flow to SET_EMAIL_CONFIRMATION.
                settingsState.consumer.accept(SET_EMAIL_CONFIRMATION)
            }
            .untilDestroy()

        // When offline, a tap throws ConnectionException, which processApiError reports and retry
        // swallows. When online, the tap emits the stored user agreement address if it is not
        // empty.
        ezpAddressAction.observable
            .doOnNext { if (networkHelper.isOffline()) throw ConnectionException() }
            .doOnError(::processApiError)
            .retry()
            .map { ezpAddress.value }
            .filter { it.isNotEmpty() }
            .subscribe(ezpAddressCommand.consumer)
            .untilDestroy()

        // The offline check runs before the throttle. A success stores the returned user info and
        // sets the step to SET_DONE when ezp is ACTIVE, otherwise to SET_ADDRESS.
        ezpRegisterAction.observable
            .doOnNext { if (networkHelper.isOffline()) throw ConnectionException() }
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .flatMapSingle { startEzpRegister() }
            .doOnError(::processApiError)
            .retry()
            .doOnNext(::applyUserInfo)
            .map { it.resolveSettingsState() }
            .subscribe(settingsState.consumer)
            .untilDestroy()

        // The string returned by fetchProfile is not used; any success marks ezp active and
        // finishes the flow.
        ezpConfirmAction.observable
            .doOnNext { if (networkHelper.isOffline()) throw ConnectionException() }
            .flatMapSingle {
                loadEzpStatus()
            }
            .doOnError(::processApiError)
            .retry()
            .map {
                ezpInactive.consumer.accept(false)

                SET_DONE
            }
            .subscribe(settingsState.consumer)
            .untilDestroy()

        // Each created address is requested from the server, and the returned AddressInfo is
        // merged into the list.
        addressCreateAction.observable
            .flatMapSingle { address ->
                esiaActivationInfo
                    .requestEsiaActivation(address)
            }
            .doOnError(::handleAddressCreateError)
            .retry()
            .doOnNext { address ->
                // Placeholder entries are dropped once a real address arrives
                if (addresses.isNotEmpty() && addresses.none { it.hasData() }) {
                    addresses.clear()
                }

                // Skips an address the list already contains, so repeated responses do not add
                // duplicate rows.
                if (!addresses.contains(address)) {
                    addresses.add(address)
                }
            }
            .subscribe {
                addAddressCommand.consumer.accept(Unit)
            }
            .untilDestroy()

        addressUpdateAction.observable
            .flatMapSingle { updateData ->
                editedAddress.consumer.accept(updateData.addressForUpdate)

                // Sends the new address text with the existing entry's addressHid. The result is
                // then mapped back to updateData, so the success step can swap the old entry for a
                // new AddressInfo that keeps its addressHid and takes the new address and index.
                esiaActivationInfo.updateAddress(
                    updateData.addressToUpdate.address,
                    updateData.addressForUpdate.addressHid
                )
                    .map { updateData }
            }
            .doOnError(::handleAddressUpdateError)
            .retry()
            .doOnNext { updateData ->
                addresses.replaceElement(
                    updateData.addressForUpdate,
                    AddressInfo(
                        updateData.addressForUpdate.addressHid,
                        updateData.addressToUpdate.address,
                        updateData.addressToUpdate.index
                    )
                )
            }
            .subscribe {
                updateAddressCommand.consumer.accept(Unit)
            }
            .untilDestroy()

        addressDeleteAction.observable
            .flatMapSingle { address ->
                editedAddress.consumer.accept(address)

                // Deletion goes through bindAddress with the entry's value and hid. Its result is
                // ignored, and editedAddress tells the success step which row to drop.
                esiaActivationInfo.bindAddress(address.addressValue, address.addressHid)
            }
            .doOnError(::handleDeleteError)
            .retry()
            .doOnNext {
                editedAddress.valueOrNull?.let { address ->
                    addresses.remove(address)

                    if (addresses.isEmpty()) {
                        // Removing the last address leaves the placeholder row, matching what
                        // applyUserInfo does for an empty server list.
                        addresses.add(AddressInfo("", "", 0))
                    }
                }
            }
            .subscribe {
                deleteAddressCommand.consumer.accept(Unit)
            }
            .untilDestroy()

        // Once emailChanged is false, it turns true only when the text differs from the last
        // rejected value; while it is true, edits leave it alone.
        emailInput.text.observable
            .subscribe { text ->
                if (!emailChanged.value) {
                    emailChanged.consumer.accept(text != invalidEmail.value)
                }
            }
            .untilDestroy()

        // Every list change is sent together with the limit value at that moment.
        addresses.changes
            .subscribe { list ->
                addressesCommand.consumer.accept(Pair(list, addressLimit.value))
            }
            .untilDestroy()

        // Fires the confirm request only when the email form becomes visible during
        // SET_EMAIL_CONFIRMATION.
        emailFormVisible.observable
            .filter { it && settingsState.value == SET_EMAIL_CONFIRMATION }
            .subscribe {
                ezpConfirmAction.consumer.accept(Unit)
            }
            .untilDestroy()
    }

    /**
     * Shows portalName and esiaName, then registers directly only when needRenaming is exactly
     * false; both true and null send the user to SET_NAME.
     */
    private fun applyEsiaEntry(entry: EsiaConnectionEntry) {
        esiaFirstName.consumer.accept(entry.portalName)
        esiaLastName.consumer.accept(entry.esiaName)

        if (entry.needRenaming == false) {
            ezpRegisterAction.consumer.accept(Unit)
        } else {
            settingsState.consumer.accept(SET_NAME)
        }
    }

    /**
     * Caches the user and, when ezpSettings is present, copies its agreement, activity, limit and
     * addresses into screen state. Without ezpSettings those fields keep their previous values.
     */
    private fun applyUserInfo(info: UserInfo) {
        userInfoState.consumer.accept(info)

        info.ezpSettings?.let { ezpSettings ->
            ezpAddress.consumer.accept(ezpSettings.userAgreement)
            ezpInactive.consumer.accept(ezpSettings.state != EzpSettings.Companion.State.ACTIVE)

            addressLimit.consumer.accept(ezpSettings.addressLimit)
            addresses.resetAll(ezpSettings.addresses)

            if (addresses.isEmpty()) {
                addresses.add(AddressInfo("", "", 0))
            }
        }
    }

    /**
     * On the first fetch, isLinkedEsia true moves SET_NONE to SET_ADDRESS, while false starts the
     * revoke step. In SET_EMAIL_CONFIRMATION, a CONFIRMED status shows the email form and any
     * other status resends the email.
     */
    private fun applyUserInfoState(info: UserInfo) {
        applyUserInfo(info)

        progressState.consumer.accept(false)

        when (settingsState.value) {
            SET_NONE -> {
                if (info.isLinkedEsia) {
                    settingsState.consumer.accept(SET_ADDRESS)
                } else {
                    ezpActivateAction.consumer.accept(Unit)
                }
            }
            SET_EMAIL_CONFIRMATION -> {
                if (info.emailConfirmationStatus == EmailConfirmationStatus.CONFIRMED) {
                    onEmailConfirmed()
                } else {
                    emailChangedAction.consumer.accept(Unit)
                }
            }
            SET_ADDRESS, SET_NAME, SET_EMAIL -> {
                // Re-accepts the current step instead of changing it.
                settingsState.consumer.accept(settingsState.value)
            }
            SET_DONE -> {
                // Do not process state
            }
        }
    }

    /**
     * Clears the stored email value and shows the form, which in turn can trigger the confirm
     * request.
     */
    private fun onEmailConfirmed() {
        emailValue.consumer.accept("")
        emailFormVisible.consumer.accept(true)
    }

    /**
     * Joins first, last and middle name with single spaces, so missing parts leave spaces: first
     * name "Anna" with nothing else gives "Anna  ", returned untrimmed. Only an all-blank result
     * falls back to the error_ezp_no_name string.
     */
    private fun UserInfo.mapUserName(): String {
        val firstName = firstName.orEmpty()
        val lastName = lastName.orEmpty()
        val middleName = middleName
            .orEmpty()

        val userName = firstName.plus(" ").plus(lastName)
            .plus(" ").plus(middleName)

        if (userName.trim().isNotEmpty()) {
            return userName
        } else {
            return resources.getString(R.string.error_ezp_no_name)
        }
    }

    private fun UserInfo.resolveSettingsState(): SettingsState {
        // A missing ezpSettings counts as not active, so the result is SET_ADDRESS.
        val ezpActive = ezpSettings?.state == EzpSettings.Companion.State.ACTIVE

        if (ezpActive) {
            return SET_DONE
        } else {
            return SET_ADDRESS
        }
    }

    /**
     * Besides matching against Patterns.EMAIL_ADDRESS, it records the outcome in emailChanged and
     * stores rejected text in invalidEmail, so calling it changes screen state.
     */
    private fun String.isEmailValid(): Boolean {
        val isValid = Patterns.EMAIL_ADDRESS.matcher(this).matches()

        emailChanged.consumer.accept(isValid)

        if (!isValid) {
            invalidEmail.consumer.accept(this)
        }

        return isValid
    }

    /**
     * Progress turns on at subscription and off in doFinally, which runs on success, error or
     * disposal.
     */
    private fun startEzpRegister(): Single<UserInfo> {
        return esiaActivationInfo
            .confirmToken(token)
            .doOnSubscribe {
                progressState.consumer.accept(true)
            }
            .doFinally {
                progressState.consumer.accept(false)
            }
    }

    /**
     * Same progress handling as startEzpRegister, wrapped around revokeToken.
     */
    private fun activateEzp(): Single<EsiaConnectionEntry> {
        return esiaActivationInfo
            .revokeToken(token)
            .doOnSubscribe {
                progressState.consumer.accept(true)
            }
            .doFinally {
                progressState.consumer.accept(false)
            }
    }

    private fun loadEzpStatus(): Single<String> {
        return esiaActivationInfo.fetchProfile()
    }

    /**
     * True only while the send gate is open.
     */
    private fun isEmailSendEnabled(): Boolean {
        return emailConfirmationPending.value
    }

    companion object {

        /**
         * Pairs the existing list entry with the new address data entered for it.
         */
        data class AddressUpdateData(
            val addressForUpdate: AddressInfo,
            val addressToUpdate: SendParcelInfo.IndexAddress
        )

        /**
         * Steps of the flow. SET_NONE means the step is not yet decided, and in SET_NONE and
         * SET_DONE the next action does nothing.
         */
        enum class SettingsState {
            SET_NONE,
            SET_NAME,
            SET_ADDRESS,
            SET_EMAIL,
            SET_EMAIL_CONFIRMATION,
            SET_DONE
        }
    }
}
