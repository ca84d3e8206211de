/*
 * Provides tax payment details. Requests for details by id, confirmation by id and treasury data
 * by bic go through TaxService wrapped by callAction, while the edited TaxDetails live in the
 * cached value kept by BaseRepository. updateTaxDetails writes the cache and then returns the send
 * request. data reads that cache back, falling back to a bundled sample in demo mode or an empty
 * TaxDetails otherwise. saveTaxDetails and saveData write only the cache.
 */
package ru.welreza.payments.data.repositories

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.base.di.PaymentScope
import ru.welreza.payments.data.network.TaxService
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.tax.TaxConfirmation
import ru.welreza.payments.entities.tax.TaxDetails
import ru.welreza.payments.entities.tax.TreasuryData
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository

@PaymentScope
internal class TaxDetailsRepositoryImp(
    private val service: TaxService,
    appContextProvider: AppContextProvider,
    gson: Gson
) : TaxDetailsRepository,
    BaseRepository<TaxDetails>(appContextProvider, gson) {

    companion object {
        private const val TAX_ACCOUNT_PATH = "demo/ps_tax_details.json"
    }

    override fun fetchTaxDetails(id: String): Flow<Result<TaxDetails>> {
        return callAction {
            service.getTaxDetails(id)
        }
    }

    override fun observeTaxDetails(id: String): Flow<Result<TaxConfirmation>> {
        return callAction {
            service.getTaxConfirmation(id)
        }
    }

    /**
     * A null bic reaches the service as an empty string instead of stopping the call.
     */
    override fun observeTaxDetailsByKey(bic: String?): Flow<Result<TreasuryData>> {
        return callAction {
            service.getTreasuryData(bic.orEmpty())
        }
    }

    override fun updateTaxDetails(taxDetails: TaxDetails): Flow<Result<String>> {
        // The details are cached before the request is built, so data returns them whatever the
        // send later yields.
        setCachedValue(taxDetails)
        return callAction {
            service.sendTaxDetails(taxDetails)
        }
    }

    override val data: TaxDetails
        get() {
        // In demo mode the bundled sample details are used when nothing is cached
        return getCachedValue() ?: run {
            // Example: in demo mode, when loadJsonAsset yields null the getter returns
            // TaxDetails(); outside demo mode the asset is not read. This getter never writes the
            // loaded sample to the cache, so each read with an empty cache loads it again.
            if (PaymentContract.isDemoMode()) loadJsonAsset(
                TAX_ACCOUNT_PATH,
                TaxDetails::class.java
            ) ?: TaxDetails() else TaxDetails()
        }
    }

    override fun saveTaxDetails(taxDetails: TaxDetails) = saveData(taxDetails)

    /**
     * Nothing goes to preferences here, so saved details last only as long as the cached value.
     */
    fun saveData(data: TaxDetails?) {
        setCachedValue(data)
    }

}
