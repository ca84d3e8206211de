/*
 * Models a request outcome as success carrying an item, error carrying a throwable, or
 * cancellation.
 */
package ru.ralveno.sdk.domain.models.network

internal sealed class BankResponse<out T> {

    data class Success<T>(val item: T) : BankResponse<T>()
    /**
     * Because T is declared out, Error and Cancel, typed with Nothing, fit any BankResponse type.
     */
    data class Error(val throwable: Throwable) : BankResponse<Nothing>()
    object Cancel : BankResponse<Nothing>()
}
