package ru.welreza.android.domain.provider.api

import io.reactivex.Observable

interface MakingParcelRepository {

    fun getParcelDraft(id: String): Observable<String?>

    fun getMakingParcels(): Observable<Map<String, String>>

    /**
     * draftValue may be null, and each draft entry is stored under draftKey.
     */
    fun saveParcelDraft(id: String, draftKey: String?, draftValue: String?): Observable<Unit>
}
