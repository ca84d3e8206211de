/*
 * Resets per-user state once a login completes. onLogin sets first-session flags, clears autofill,
 * tracked item, chat, additional service, courier, parcel and calendar data, reloads tracked item
 * filters, and finally stores the user's address. All steps run in sequence on the calling thread.
 * The three use cases are started with fixed callbacks, and the address save blocks until it
 * finishes.
 */
package ru.welreza.android.data.auth

import ru.welreza.android.domain.auth.LoginListener
import ru.welreza.android.domain.model.ud.EzpSettings
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.ChatPreferences
import ru.welreza.android.domain.preferences.CourierPreferences
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.repository.AdditionalServicesRepository
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.domain.repository.CalendarEventRepository
import ru.welreza.android.domain.repository.CourierRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.usecase.blanks.ClearAllAutoFill
import ru.welreza.android.domain.usecase.chat.ClearChatCache
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters

class LoginListenerImpl(
    private val userExperiencePreferences: UserExperiencePreferences,
    private val courierPreferences: CourierPreferences,
    private val clearAllAutoFill: ClearAllAutoFill,
    private val clearTrackedItemCache: ClearTrackedItemCache,
    private val clearChatCache: ClearChatCache,
    private val chatPreferences: ChatPreferences,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val courierRepository: CourierRepository,
    private val userTrackedItemsFilters: UserTrackedItemsFilters,
    private val addressRepository: AddressRepository,
    private val sendParcelRepository: SendParcelRepository,
    private val calendarEventRepository: CalendarEventRepository
) : LoginListener {

    override fun onLogin(userInfo: UserInfo) {
        userExperiencePreferences.setOnboardingShown(true)
        // setOnboardingShown is written before clearUserExperience, while the flags after it are
        // written once the clear has run; keep that order in mind when adding or moving flag
        // writes.
        userExperiencePreferences.clearUserExperience()
        userExperiencePreferences.setOnboardingComplete(false)
        courierPreferences.setCourierEnabled(true)

        clearAllAutoFill.execute(ClearAllAutoFill.EMPTY_CALLBACK)
        clearTrackedItemCache.execute(ClearTrackedItemCache.NO_OP_CALLBACK)
        clearChatCache.execute(ClearChatCache.getDefaultCallback())
        chatPreferences.clearChatInput()
        userExperiencePreferences.setSearchHintShown(false)

        userExperiencePreferences.setCarouselShown(true)
        userExperiencePreferences.setFirstSession(true)

        // True only when EZP settings exist and their state is ACTIVE; a null ezpSettings compares
        // as false.
        userExperiencePreferences
            .setRatingDismissed(userInfo.ezpSettings?.state == EzpSettings.Companion.State.ACTIVE)

        additionalServicesRepository.clearAdditionalServices()
        courierRepository.clearCourier()
        sendParcelRepository.clearSendParcel()
        calendarEventRepository.clearCalendarEvents()

        // Filters are reloaded only after the caches above have been cleared.
        userTrackedItemsFilters.loadFilters()

        userInfo.address?.let { address ->
            addressRepository.saveAddressIndex(address, userInfo.index).blockingGet()
        }
    }
}
