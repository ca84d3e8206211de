/*
 * Describes what the browser screen loads: either a plain URL or a named BankWebMethod call with
 * an array of string arguments.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser.models

import ru.ralveno.sdk.presentation.browser.ui.browser.BankWebMethod

sealed class BankBrowserScreenLoadQuery {

    data class Url(val url: String) : BankBrowserScreenLoadQuery()
    data class JsFunction(val functionName: BankWebMethod, val query: Array<String>) : BankBrowserScreenLoadQuery() {
        /**
         * Wraps one argument in a one-element array, so JsFunction(SET_OTP, "1234") equals
         * JsFunction(SET_OTP, arrayOf("1234")).
         */
        constructor(functionName: BankWebMethod, query: String) : this(functionName, arrayOf(query))

        // Arrays are compared by content rather than by reference
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Rejects null and other classes before the cast below.
            if (javaClass != other?.javaClass) return false

            other as JsFunction

            if (functionName != other.functionName) return false
            if (!query.contentEquals(other.query)) return false

            return true
        }

        /**
         * Hashes the array by content to stay consistent with equals.
         */
        override fun hashCode(): Int {
            var result = functionName.hashCode()
            result = 31 * result + query.contentHashCode()
            return result
        }
    }

}
