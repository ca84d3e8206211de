/*
 * Callback contract that receives either a typed result item or a throwable on failure.
 */
package ru.ralveno.sdk.domain.models.network

internal interface BankRequestCallback<T> {

    fun onSuccess(item: T)

    fun onFailure(throwable: Throwable)
}
