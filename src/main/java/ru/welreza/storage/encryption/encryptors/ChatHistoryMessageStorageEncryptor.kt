/*
 * Converts a chat history message to and from its stored form by running only its text through
 * SecurityManager; all other properties are copied as they are.
 */
package ru.welreza.storage.encryption.encryptors

import javax.inject.Singleton
import ru.welreza.storage.encryption.Encryptor
import ru.welreza.storage.encryption.SecurityManager
import ru.welreza.storage.entity.chat.ChatHistoryMessageStorage

@Singleton
class ChatHistoryMessageStorageEncryptor(
    securityManager: SecurityManager,
) : Encryptor<ChatHistoryMessageStorage>(securityManager) {

    public override fun decrypt(cipher: ChatHistoryMessageStorage): ChatHistoryMessageStorage {
        // Null text stays null, and blank text passes through SecurityManager unchanged.
        return cipher.copy(
            text = cipher.text?.let { securityManager.decrypt(it) },
        )
    }

    public override fun encrypt(plain: ChatHistoryMessageStorage): ChatHistoryMessageStorage {
        return plain.copy(
            text = plain.text?.let { securityManager.encrypt(it) },
        )
    }

}
