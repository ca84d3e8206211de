/*
 * Declares storage for one chat input, with read, write and clear calls.
 */
package ru.welreza.android.domain.preferences

import ru.welreza.android.domain.model.chat.ChatInput

interface ChatPreferences {

    fun getChatInput(): ChatInput

    fun setChatInput(chatInput: ChatInput)

    fun clearChatInput()

}
