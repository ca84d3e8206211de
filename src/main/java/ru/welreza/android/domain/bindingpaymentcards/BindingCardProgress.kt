/*
 * Enumerates the states reported while a payment card is being bound.
 */
package ru.welreza.android.domain.bindingpaymentcards

enum class BindingCardProgress {
    NOT_RUNNING,
    PREPARE,
    PAUSE,
    PENDING_BINDING,
    BINDING_SUCCESS,
    BINDING_ERROR
}
