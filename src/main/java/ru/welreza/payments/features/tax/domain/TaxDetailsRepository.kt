package ru.welreza.payments.features.tax.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.tax.TaxConfirmation
import ru.welreza.payments.entities.tax.TaxDetails

interface TaxDetailsRepository {
    fun observeTaxDetails(token: String): Flow<TaxConfirmation>
    fun observeTaxDetailsByKey(identificationKey: String?): Flow<TaxDetails>
    fun saveTaxDetails(taxDetails: TaxDetails)
    fun updateTaxDetails(taxDetails: TaxDetails): Flow<TaxDetails>
    fun fetchTaxDetails(token: String): Flow<TaxDetails>
    /**
     * Tax details currently held by the repository; the confirmation screen checks its id before
     * loading anything.
     */
    val data: TaxDetails
}
