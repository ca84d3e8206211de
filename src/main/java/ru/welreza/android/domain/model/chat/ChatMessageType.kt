/*
 * Closed set of singleton chat message kinds, so a when over them can be exhaustive without an
 * else branch.
 */
package ru.welreza.android.domain.model.chat

sealed class ChatMessageType {
    object Init : ChatMessageType()
    object Message : ChatMessageType()
    object UpdatedScore : ChatMessageType()
    object ReadConfirmation : ChatMessageType()
    object FinishDialog : ChatMessageType()
    object ConnectedOperator : ChatMessageType()
    object Unsupported : ChatMessageType()
}
