/*
 * Declares parcel draft calls as Observables: read one draft or all of them, and save a draft
 * entry, which answers a TariffOrder.
 */
package ru.welreza.android.domain.provider.api

import io.reactivex.Observable
import ru.welreza.entities.ti.TariffOrder

interface MakingParcelRepository {

    fun getParcelDraft(id: String): Observable<String>

    fun getMakingParcels(): Observable<String>

    fun saveParcelDraft(id: String, draftKey: String?, draftValue: String?): Observable<TariffOrder>
}
