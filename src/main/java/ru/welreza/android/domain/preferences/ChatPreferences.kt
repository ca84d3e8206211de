package ru.welreza.android.domain.preferences

import ru.welreza.android.domain.model.chat.ChatInput

interface ChatPreferences {

    /**
     * Nullable, so callers must handle having no saved chat input.
     */
    val chatInput: ChatInput?

    fun setChatInput(chatInput: ChatInput)

    fun clearChatInput()

}
