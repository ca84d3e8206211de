/*
 * Reads the saved chat input from ChatPreferences synchronously, on each execute call.
 */
package ru.welreza.android.domain.usecase.chat

import ru.welreza.android.domain.model.chat.ChatInput
import ru.welreza.android.domain.preferences.ChatPreferences
import ru.welreza.android.domain.usecase.base.Executable

class GetChatInput(private val mChatPreferences: ChatPreferences) :
    Executable<ChatInput> {
    override fun execute(): ChatInput = mChatPreferences.getChatInput()

    interface Callback
}
