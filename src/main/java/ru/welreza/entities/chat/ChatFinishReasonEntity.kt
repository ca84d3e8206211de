/*
 * Four singleton finish reasons, each holding a string code; being sealed, a when over them needs
 * no else.
 */
package ru.welreza.entities.chat

sealed class ChatFinishReasonEntity(val code: String) {
    object ClosedByClient : ChatFinishReasonEntity("CLOSED_BY_CLIENT")
    object ClosedByOperator : ChatFinishReasonEntity("CLOSED_BY_OPERATOR")
    object FinishedTimeout : ChatFinishReasonEntity("FINISHED_TIMEOUT")
    object NotFinished : ChatFinishReasonEntity("NOT_FINISHED")
}
