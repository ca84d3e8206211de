/*
 * Two final outcomes of an early repayment: success or failure.
 */
package ru.ralveno.data.models.payments.finalscreen

enum class EarlyRepaymentFinalStatus {
    SUCCESS,
    FAIL
}
