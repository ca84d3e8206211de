/*
 * Resolves the agreement PDF address for a delivery type by fetching settings and picking a
 * matching entry, falling back to fixed addresses for some types.
 */
package ru.welreza.android.domain.delivery

import io.reactivex.Single

import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.DeliveryType

class AgreementsServiceImpl(
    private val settingsRepository: SettingsRepository
) : AgreementsService {

    /**
     * fetchSettings is called each time this method runs; a fetch error passes through map
     * unchanged, while a missing agreement still emits a value.
     */
    override fun loadAgreement(deliveryType: DeliveryType): Single<String> {
        return settingsRepository.fetchSettings()
            .map { settings: Settings ->
                findPdfAgreement(deliveryType, settings)
            }
    }

    companion object {
        /**
         * Takes the first agreement of the same type whose url ends in .pdf ignoring case, so
         * ".PDF" matches but a null url or another extension is skipped. If none matches or
         * agreements is null, the type's fallback is used, and if that is null too the result is
         * an empty string.
         */
        private fun findPdfAgreement(type: DeliveryType, settings: Settings): String {
            return settings.agreements
                ?.firstOrNull { it.type == type && it.url?.endsWith(".pdf", ignoreCase = true) == true }
                ?.url
                ?: getFallbackAgreementUrl(type) ?: ""
        }

        /**
         * Only OMS_POSTMAN, OMS_PICKER and HYPER_PARTNER have fallback addresses; every other
         * listed type gives null. With no else branch, a new enum constant must be added here for
         * this to compile.
         */
        private fun getFallbackAgreementUrl(type: DeliveryType): String? = when (type) {
            DeliveryType.COURIER -> null
            DeliveryType.POSTMAN -> null
            DeliveryType.POSTMAN_BY_PHONE -> null
            DeliveryType.POCHTOMAT -> null
            DeliveryType.AUTO -> null
            DeliveryType.HYPER -> null
            DeliveryType.PICKER -> null
            DeliveryType.OMS_POSTMAN -> "https://www.delivery-docs.example/assets/terms_and_conditions_postman_delivery_5d7a70d4f0.pdf"
            DeliveryType.OMS_PICKER -> "https://www.delivery-docs.example/assets/terms_and_conditions_pickup_delivery_39b58a6e6a.pdf"
            DeliveryType.HYPER_PARTNER -> "https://www.delivery-docs.example/assets/terms_and_conditions_express_delivery_d8ab1b4409.pdf"
            DeliveryType.ROVER -> null
            DeliveryType.UNKNOWN -> null
        }
    }
}
