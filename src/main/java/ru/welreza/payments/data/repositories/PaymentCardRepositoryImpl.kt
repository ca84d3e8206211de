/*
 * Keeps the selected payment card in two places, the cached value held by BaseRepository and a
 * string preference that stores only the card uid, and requests the card list through
 * PaymentCardService. getCardData prefers the cached object and otherwise builds a PaymentCardData
 * from the stored uid, so the uid is what outlasts the cache.
 */
package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.data.network.PaymentCardService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.payment.PaymentCardData
import ru.welreza.payments.entities.payment.PaymentCardsList
import ru.welreza.payments.features.payment.domain.PaymentCardRepository

internal class PaymentCardRepositoryImpl(
    private val paymentCardService: PaymentCardService,
    appContextProvider: AppContextProvider,
    gson: Gson
) : PaymentCardRepository,
    BaseRepository<PaymentCardData>(appContextProvider, gson) {

    companion object {
        private const val CARD_UID_KEY = "CARD_UID_KEY"
    }

    override fun getCardData(): PaymentCardData {
        // With nothing cached, the card is rebuilt from whatever getStringPreference returns for
        // the uid key.
        return getCachedValue() ?: PaymentCardData(getStringPreference(CARD_UID_KEY))
    }

    /**
     * Both the cache and the stored uid are written.
     */
    override fun saveCardData(cardData: PaymentCardData) {
        setCachedValue(cardData)
        putStringPreference(CARD_UID_KEY, cardData?.cardUid)
    }

    override fun observeCardData(): Flow<Result<PaymentCardsList>> {
        // This does not read saved card data; it sends the card-list request through callAction
        // and delivers the outcome as a Flow of Result.
        return callAction {
            paymentCardService.getPaymentCardsList()
        }
    }
}
