package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.base.di.PaymentScope
import ru.welreza.payments.data.network.ChargesService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.charges.ChargesData
import ru.welreza.payments.features.charges.domain.ChargesRepository

/**
 * The charges (fines, taxes by UIN or INN) searched by the documents the user gives. Declared
 * nowhere but its factory: written from ChargesRepository and its callers. Documents are kept in
 * the preferences while the user asks to save them; the rest of the search lives in memory.
 */
@PaymentScope
internal class ChargesRepositoryImp(
    private val service: ChargesService,
    appContextProvider: AppContextProvider,
    gson: Gson
) : BaseRepository<ChargesData>(appContextProvider, gson), ChargesRepository {

    companion object {
        private const val INN_KEY = "ru.welreza.payments.charges.INN"
        private const val VRC_KEY = "ru.welreza.payments.charges.VRC"
        private const val DL_KEY = "ru.welreza.payments.charges.DL"
        private const val SAVE_DOCUMENTS_KEY = "ru.welreza.payments.charges.SAVE_DOCUMENTS"
    }

    /** The search in memory, or else the saved documents. */
    override fun getData(): ChargesData = getCachedValue() ?: ChargesData(
        inn = getStringSetPreference(INN_KEY)?.ifEmpty { null },
        vehicleRegistrationCertificates = getStringSetPreference(VRC_KEY)?.ifEmpty { null },
        driverLicenses = getStringSetPreference(DL_KEY)?.ifEmpty { null },
        saveDocuments = getBooleanPreference(SAVE_DOCUMENTS_KEY)
    )

    /** Forgets the search in memory; saved documents stay. */
    override fun clearData() = clearCachedValue()

    override fun updateDataFlow(data: ChargesData, forceUpdate: Boolean): Flow<Result<List<Charge>>> =
        callAction { service.getCharges(data, forceUpdate) }

    override fun saveData(data: ChargesData) {
        setCachedValue(data)
        putBooleanPreference(SAVE_DOCUMENTS_KEY, data.saveDocuments)
        if (data.saveDocuments) {
            putStringSetPreference(INN_KEY, data.inn.orEmpty())
            putStringSetPreference(VRC_KEY, data.vehicleRegistrationCertificates.orEmpty())
            putStringSetPreference(DL_KEY, data.driverLicenses.orEmpty())
        }
    }
}
