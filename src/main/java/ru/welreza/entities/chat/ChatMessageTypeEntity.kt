/*
 * Seven singleton chat message kinds, each holding its string code; being sealed, a when over them
 * needs no else.
 */
package ru.welreza.entities.chat

sealed class ChatMessageTypeEntity(val code: String) {
    object ConnectedOperator : ChatMessageTypeEntity("CONNECTED_OPERATOR")
    object FinishDialog : ChatMessageTypeEntity("FINISH_DIALOG")
    object Init : ChatMessageTypeEntity("INIT")
    object Message : ChatMessageTypeEntity("MESSAGE")
    object ReadConfirmation : ChatMessageTypeEntity("READ_CONFIRMATION")
    /**
     * Its code is UPDATED_SCORE, not UPDATE_SCORE.
     */
    object UpdateScore : ChatMessageTypeEntity("UPDATED_SCORE")
    object Unsupported : ChatMessageTypeEntity("UNSUPPORTED")
}
