/*
 * Declares SMS code access: wait once, retrieve once, or observe continuously.
 */
package ru.welreza.android.domain.sms

import io.reactivex.Observable
import io.reactivex.Single

interface SmsCodeReceiver {
    fun waitForCode(): Single<*>

    fun retrieveCode(): Single<*>

    fun observeCodes(): Observable<*>
}
