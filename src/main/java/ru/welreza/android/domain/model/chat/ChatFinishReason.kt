/*
 * Closed set of singleton chat end states, including one for chats still open.
 */
package ru.welreza.android.domain.model.chat

sealed class ChatFinishReason {
    object FinishedTimeout : ChatFinishReason()
    object ClosedByOperator : ChatFinishReason()
    object ClosedByClient : ChatFinishReason()
    object NotFinished : ChatFinishReason()
}
