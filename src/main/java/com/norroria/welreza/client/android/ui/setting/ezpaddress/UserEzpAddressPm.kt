/*
 * Manages the user's address list on a settings screen as a presentation model. Create, update and
 * delete actions pass through a guard that drops them while a request is in flight. They then call
 * the server through GetEsiaActivationInfo, and on success they edit the local RxMutableList.
 * Every change to that list is republished through addressesState together with the current
 * address limit, and a load started in onCreate fills the list from GetUserInfo. Each pipeline
 * reports failures and then retries, so all streams stay subscribed until destroy.
 */
package com.norroria.welreza.client.android.ui.setting.ezpaddress

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RxMutableList
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.MobileApiException

class UserEzpAddressPm(private val user: GetUserInfo,
                       private val authEsiaApi: AuthEsiaApi,
                       settingsRepository: SettingsRepository,
                       private val resources: Resources)
    : ScreenPresentationModel() {


    /**
     * Each of these fires once after a successful create, update or delete, after the local list
     * has already been changed.
     */
    val addressCreated = Command<Unit>()
    val addressUpdated = Command<Unit>()
    val addressDeleted = Command<Unit>()

    val addressesState = State<Pair<List<AddressInfo>, Int>>()
    /**
     * Holds the address chosen by the latest delete or update, so the success step can find the
     * entry to remove or replace; the server result of a delete is not used for that.
     */
    private var selectedAddress = State<AddressInfo>()

    private val addresses = RxMutableList(ArrayList<AddressInfo>())
    val createAddressAction = Action<String>()
    val deleteAddressAction = Action<AddressInfo>()
    val updateAddressAction = Action<AddressUpdateData>()
    private val loadAction = Action<Unit>()
    /**
     * Starts at 20 and changes only when loaded settings are present.
     */
    private val addressLimitState = State<Int>(20)

    val inProgressState = State(false)

    private val esiaActivationInfo = GetEsiaActivationInfo(authEsiaApi, settingsRepository)

    override fun onCreate() {
        super.onCreate()

        // Pairing with inProgressState drops any delete requested while a request runs.
        // startWith(false) gives withLatestFrom a value at once, so early actions are not
        // discarded for lack of one.
        deleteAddressAction.observable
                .withLatestFrom(inProgressState.observable.startWith(false)) { address: AddressInfo, isInProgress: Boolean -> Pair(address, isInProgress) }
                .filter { pair: Pair<AddressInfo, Boolean> -> pair.second != true }
                .map { pair: Pair<AddressInfo, Boolean> -> pair.first }
                .flatMapSingle { address ->
                    selectedAddress.consumer.accept(address)
                    val inProgress = inProgressState.consumer
                    // Progress turns on at subscribe and off in doFinally, so it is cleared on
                    // success and error alike.
                    esiaActivationInfo.bindAddress(address.addressValue, address.addressHid)
                            .doOnSubscribe { inProgress.accept(true) }
                            .doFinally { inProgress.accept(false) }
                }
                .doOnError { error ->
                    if (error is MobileApiException && error.code == 2717) {
                        // A server error with code 2717 shows this screen's own message; any other
                        // error goes to the common handler.
                        firstDialog.show(resources.getString(R.string.error_ezp_address_delete))
                    } else {
                        handleCommonErrorWithDefaults(error, true)
                    }
                }
                .retry()
                .doOnNext { _ ->
                    val addressToDelete = selectedAddress.valueOrNull
                    // retry() above resubscribes after an error, so one failure does not end the
                    // chain. This step runs only after the server call succeeded.
                    if (addressToDelete != null) {
                        addresses.remove(addressToDelete)
                        // keep an empty placeholder entry when the last address is removed
                        if (addresses.isEmpty()) addresses.add(AddressInfo("", "", 0))
                    }
                }
                .subscribe { addressDeleted.consumer.accept(Unit) }
                .untilDestroy()

        // Uses the same in-progress guard as delete. The emitted string is what the server
        // receives, and the AddressInfo returned by the Single is what gets added locally.
        createAddressAction.observable
                .withLatestFrom(inProgressState.observable.startWith(false)) { address: String, isInProgress: Boolean -> Pair(address, isInProgress) }
                .filter { pair: Pair<String, Boolean> -> pair.second != true }
                .map { pair: Pair<String, Boolean> -> pair.first }
                .flatMapSingle { address ->
                    val inProgress = inProgressState.consumer
                    esiaActivationInfo.requestEsiaActivation(address)
                            .doOnSubscribe { inProgress.accept(true) }
                            .doFinally { inProgress.accept(false) }
                }
                .doOnError { error ->
                    if (error is MobileApiException && error.code == 2717) {
                        firstDialog.show(resources.getString(R.string.error_ezp_address_create))
                    } else {
                        handleCommonErrorWithDefaults(error, true)
                    }
                }
                .retry()
                .doOnNext { address ->
                    // drop placeholder entries before adding the first real address
                    if (addresses.isNotEmpty() && addresses.none { it.hasData() }) addresses.run { clear() }
                    // An address equal to one already in the list is not added again, so a
                    // repeated result does not create a duplicate.
                    if (!addresses.contains(address)) addresses.add(address)
                }
                .subscribe { addressCreated.consumer.accept(Unit) }
                .untilDestroy()

        updateAddressAction.observable
                .withLatestFrom(inProgressState.observable.startWith(false)) { updateData: AddressUpdateData, isInProgress: Boolean -> Pair(updateData, isInProgress) }
                .filter { pair: Pair<AddressUpdateData, Boolean> -> pair.second != true }
                .map { pair: Pair<AddressUpdateData, Boolean> -> pair.first }
                .flatMapSingle { updateData ->
                    selectedAddress.consumer.accept(updateData.addressForUpdate)
                    val inProgress = inProgressState.consumer
                    // The new indexed address is sent with the old entry's hid. The result is then
                    // mapped back to updateData, so the success step knows both the old entry and
                    // the new values for replaceElement.
                    esiaActivationInfo.updateAddress(updateData.addressToUpdate.getIndexedAddress(), updateData.addressForUpdate.addressHid)
                            .doOnSubscribe { inProgress.accept(true) }
                            .doFinally { inProgress.accept(false) }
                            .map { updateData }
                }
                .doOnError { error ->
                    if (error is MobileApiException && error.code == 2717) {
                        firstDialog.show(resources.getString(R.string.error_ezp_address_update))
                    } else {
                        handleCommonErrorWithDefaults(error, true)
                    }
                }
                .retry()
                .doOnNext { updateData: AddressUpdateData ->
                    addresses.replaceElement(updateData.addressForUpdate,
                            AddressInfo(updateData.addressForUpdate.addressHid, updateData.addressToUpdate.getIndexedAddress(), updateData.addressToUpdate.index))
                }
                .subscribe { addressUpdated.consumer.accept(Unit) }
                .untilDestroy()

        // Each list change is paired with addressLimitState's value at that moment. During a load,
        // addAll runs before the new limit is accepted, so that emission carries the earlier
        // limit.
        addresses.changes
                .subscribe { list -> addressesState.consumer.accept(Pair(list, addressLimitState.value)) }
                .untilDestroy()


        loadAction.observable
                .flatMap {
                    inProgressState.consumer.accept(true)
                    // Progress is set for each load and cleared in doFinally whether the user
                    // request succeeds or fails.
                    user.createObservable()
                            .doFinally { inProgressState.consumer.accept(false) }
                }
                .doOnError { error ->
                    handleCommonErrorWithDefaults(error)
                    Logger.error { "ErrorUser $error" }
                }
                .retry()
                .subscribe { info ->
                    addresses.clear()
                    // If ezpSettings is null, the list stays empty after clear() and the limit
                    // keeps its previous value.
                    info.ezpSettings?.let {
                        addresses.addAll(it.addresses)
                        addressLimitState.consumer.accept(it.addressLimit)
                    }
                }
                .untilDestroy()

        // Progress is shown before the first load is triggered, so the screen starts in the busy
        // state.
        inProgressState.consumer.accept(true)
        loadAction.accept(Unit)
    }

    companion object {
        /**
         * Pairs an existing entry with its new indexed address. The replacement keeps the old hid
         * and takes its address text and index from addressToUpdate.
         */
        data class AddressUpdateData(val addressForUpdate: AddressInfo, val addressToUpdate: SendParcelInfo.IndexAddress)
    }


}
