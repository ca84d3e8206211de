/*
 * Wraps the address API calls for suggestion and validation. Each request is stamped with the
 * current time from the time provider and runs on the IO scheduler. Validation responses get
 * missingParts passed through copyOrEmpty before they reach callers. saveAddressIndex also stores
 * a result that is valid for delivery as the index address in both the courier and send-parcel
 * repositories. For any other status it completes without storing anything.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import ru.welreza.android.data.provider.api.AddressApi
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.domain.repository.CourierRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.sendpackage.AddressSuggestionResponse
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.AddressValidationResponse
import ru.welreza.entities.sendpackage.ValidationStatus
import ru.welreza.entities.sendpackage.copyOrEmpty

class AddressRepositoryImpl(
    private val addressApi: AddressApi,
    private val courierRepository: CourierRepository,
    private val sendParcelRepository: SendParcelRepository,
    private val appSchedulers: AppSchedulers,
    private val timeProvider: TimeProvider
) : AddressRepository {

    override fun getAddressSuggestions(address: String, addressType: AddressType): Single<AddressSuggestionResponse> {
        return addressApi
            .suggestHumanAddress(Date(timeProvider.timeMillis), addressType, address)
            .subscribeOn(appSchedulers.ioScheduler())
    }

    override fun getAddressByIndex(
        address: String,
        index: Int?,
        strict: Boolean,
        addressType: AddressType
    ): Single<AddressValidationResponse> {
        // The Date is built when this method is called, not at subscription, so every
        // resubscription reuses that timestamp.
        return addressApi.validateAddress(Date(timeProvider.timeMillis), strict, addressType, address, index)
            .map { response: AddressValidationResponse ->
                response.copy(
                    missingParts = response.missingParts.copyOrEmpty()
                )
            }
            .subscribeOn(appSchedulers.ioScheduler())
    }

    /**
     * Completes normally for any validation status. It fails only when the request fails or when
     * building the index address fails.
     */
    override fun saveAddressIndex(address: String, index: Int?): Completable =
        addressApi.validateAddress(
            localDate = Date(timeProvider.timeMillis),
            fakeIndex = false,
            addressType = AddressType.REGULAR,
            address = address,
            index = index
        )
            .map { validationResponse ->
                validationResponse.copy(
                    missingParts = validationResponse.missingParts.copyOrEmpty()
                )
            }
            .subscribeOn(appSchedulers.ioScheduler())
            .flatMapCompletable { response ->
                if (response.validationStatus == ValidationStatus.VALID_FOR_DELIVERY) {
                    // outputIndex and outputAddressNoIndex must be non-null here. A null value
                    // throws inside flatMapCompletable and reaches the subscriber as an error, and
                    // a non-numeric index fails toInt in the same way. The English address falls
                    // back to empty.
                    val indexAddress = with(response) {
                        SendParcelInfo.IndexAddress(
                            index = outputIndex!!.toInt(),
                            address = outputAddressNoIndex!!,
                            addressType = AddressType.REGULAR,
                            addressEng = outputAddressNoIndexEng.orEmpty(),
                            city = placeName,
                            displayAddress = displayAddress
                        )
                    }
                    // Both repositories receive the same instance, so the courier and send-parcel
                    // flows see one destination.
                    courierRepository.indexAddress = indexAddress
                    sendParcelRepository.destinationIndex = indexAddress
                }
                Completable.complete()
            }

    /**
     * Despite its name, this calls the suggestion endpoint with a strict flag and returns
     * suggestions, not a validation response.
     */
    override fun validateAddress(
        address: String,
        addressType: AddressType,
        strict: Boolean
    ): Single<AddressSuggestionResponse> {
        return addressApi
            .suggestAddress(Date(timeProvider.timeMillis), addressType, strict, address)
            .subscribeOn(appSchedulers.ioScheduler())
    }
}
