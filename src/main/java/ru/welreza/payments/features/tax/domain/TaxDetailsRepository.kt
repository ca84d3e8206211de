/*
 * Declares the tax-details data source for the tax screens: lookups by token or identification
 * key, and updates, arrive as Flows of Result, while saving is a plain call.
 */
package ru.welreza.payments.features.tax.domain

import kotlinx.coroutines.flow.Flow
import ru.welreza.payments.entities.Result
import ru.welreza.payments.entities.tax.TaxConfirmation
import ru.welreza.payments.entities.tax.TaxDetails
import ru.welreza.payments.entities.tax.TreasuryData

interface TaxDetailsRepository {
    fun observeTaxDetails(token: String): Flow<Result<TaxConfirmation>>
    fun observeTaxDetailsByKey(identificationKey: String?): Flow<Result<TreasuryData>>
    fun saveTaxDetails(taxDetails: TaxDetails)
    fun updateTaxDetails(taxDetails: TaxDetails): Flow<Result<String>>
    fun fetchTaxDetails(token: String): Flow<Result<TaxDetails>>
    /**
     * TaxConfirmationViewModel reads id from this value to decide whether to load a confirmation.
     */
    val data: TaxDetails
}
