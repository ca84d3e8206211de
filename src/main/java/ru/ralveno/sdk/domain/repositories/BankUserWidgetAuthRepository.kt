package ru.ralveno.sdk.domain.repositories

import io.reactivex.Single

interface BankUserWidgetAuthRepository {
    /**
     * Read synchronously, unlike the Single-based refresh below; null while no cookie is stored.
     */
    fun getWidgetCookie(): String?

    fun refreshIfNeedTokenWidget(): Single<Boolean>
}
