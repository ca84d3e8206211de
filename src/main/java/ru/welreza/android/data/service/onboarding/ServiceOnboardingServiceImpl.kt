/*
 * Decides whether the onboarding for connecting services applies. It pairs the first cached user
 * record with fetched settings and checks a fixed rule. Only when that rule passes does it consult
 * the suggests repository for a "connectServicesAuth" entry under "SuccessAuth", so a false
 * eligibility result never reads, deletes or clears suggests.
 */
package ru.welreza.android.data.service.onboarding

import io.reactivex.Single
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ns.Status
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ud.BonusProgramState

internal class ServiceOnboardingServiceImpl(
    private val settingsRepository: SettingsRepository,
    private val userDeviceCache: UserDeviceCache,
    private val suggestsRepository: SuggestsRepository
) : ServiceOnboardingService {

    override fun checkOnboardingEligibility(): Single<Boolean> {
        // If the device cache completes without emitting, first() supplies an empty UserInfo(), so
        // the rule still runs on it; an error from either source fails the zipped Single.
        return Single.zip(
            userDeviceCache.getUserDevices().first(UserInfo()),
            settingsRepository.fetchSettings(),
        ) { user: UserInfo, settings: Settings ->
            isOnboardingAllowed(user, settings)
        }
    }

    override fun isOnboardingRequired(): Single<Boolean> {
        return checkOnboardingEligibility()
            .flatMap { isAvailable -> connectServicesIfAvailable(isAvailable) }
    }

    private fun connectServicesIfAvailable(isAvailable: Boolean): Single<Boolean> {
        return if (isAvailable) {
            // Deletion and lookup run as zipped sources; the result is true only when the lookup
            // yields exactly "connectServicesAuth", and only then is clearSuggests called, while
            // an empty Optional gives false.
            Single.zip(
                suggestsRepository.deleteSuggest("SuccessAuth")
                    .toSingle { Unit },
                suggestsRepository.getSuggests("SuccessAuth", setOf("connectServicesAuth"))
            ) { _: Unit, featureId: Optional<String> ->
                (featureId.getOrNull() == "connectServicesAuth").also { if (it) suggestsRepository.clearSuggests("SuccessAuth", "connectServicesAuth") }
            }
        } else {
            Single.just(false)
        }
    }

    companion object {
        private fun isOnboardingAllowed(user: UserInfo, settings: Settings): Boolean {
            // Example: with the settings flag on, pepStatus ACTIVE, parcelByPhoneStatus not None
            // and e22Status NONE, the check passes through isStaffInActivePep; with the flag off
            // every case is false, and a null bonusProgram fails the first test.
            val isPastEntrepreneur = user.bonusProgram?.state == BonusProgramState.DISABLED ||
                user.bonusProgram?.state == BonusProgramState.ZOMBIE
            val hasToCheck = user.pepStatus == PepStatus.ACTIVE && user.parcelByPhoneStatus == Status.None
            val isStaffInActivePep = user.pepStatus == PepStatus.ACTIVE && user.e22Status == E22Status.NONE
            return settings.isServiceOnboardingEnabled &&
                (isPastEntrepreneur || hasToCheck || isStaffInActivePep)
        }
    }
}
