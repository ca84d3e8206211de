/*
 * Stores a ChatInput in ChatPreferences. createUseCase only wraps the write in an Executable, so
 * nothing is saved until that Executable is run.
 */
package ru.welreza.android.domain.usecase.chat

import ru.welreza.android.domain.model.chat.ChatInput
import ru.welreza.android.domain.preferences.ChatPreferences
import ru.welreza.android.domain.usecase.base.Executable
import ru.welreza.android.domain.usecase.base.ExecutableWithArgs

class SaveChatInput(private val mChatPreferences: ChatPreferences) :
    ExecutableWithArgs<Unit, ChatInput> {

    override fun createUseCase(args: ChatInput): Executable<Unit> {
        return Executable { saveInput(args) }
    }

    private fun saveInput(input: ChatInput) {
        mChatPreferences.setChatInput(input)
    }
}
