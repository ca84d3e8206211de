/*
 * Wraps a failed Retrofit response in an SDK exception, using the unauthorized subtype for HTTP
 * 401.
 */
package ru.ralveno.sdk.data.utils

import ru.ralveno.sdk.domain.exceptions.BankBaseException
import ru.ralveno.sdk.domain.exceptions.BankUnauthorizedException

object ErrorUtils {

    fun <T> parseError(response: retrofit2.Response<T>): BankBaseException {
        // Null when the response has no error body.
        val message = response.errorBody()?.string()
        return if (response.code() == 401) {
            BankUnauthorizedException(message)
        } else {
            BankBaseException(message)
        }
    }
}
