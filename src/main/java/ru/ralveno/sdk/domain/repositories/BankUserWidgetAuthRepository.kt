package ru.ralveno.sdk.domain.repositories

import io.reactivex.Single

interface BankUserWidgetAuthRepository {
    /**
     * Read synchronously as a plain String, unlike the Single-based refresh below.
     */
    val widgetCookie: String

    fun refreshIfNeedTokenWidget(): Single<Boolean>
}
