/*
 * Saves and restores the chat's unsent input, text and image URLs, in the chat_preferences file.
 * The URL list is stored as a JSON string made by the injected Gson and parsed back with a
 * TypeToken. clearChatInput wipes the whole file.
 */
package ru.welreza.android.data.sp

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Singleton
import ru.welreza.android.domain.model.chat.ChatInput
import ru.welreza.android.domain.preferences.ChatPreferences

@Singleton
class ChatPreferencesImpl(
    private val gson: Gson,
    context: Context
) : BasePreferences(context), ChatPreferences {

    override val preferencesName: String = "chat_preferences"

    override fun getChatInput(): ChatInput {
        return ChatInput(
            text = getString("key_input_text", null),
            imageUrls = parseImageUrls(getString("key_input_image_url", null))
        )
    }

    override fun setChatInput(value: ChatInput) {
        putString("key_input_text", value.text)
        // An empty list is stored as "[]", which parses back to an empty list.
        putString("key_input_image_url", gson.toJson(value.imageUrls))
    }

    override fun clearChatInput() {
        clearAll()
    }

    /**
     * A missing value, or JSON that Gson parses to null, gives an empty list.
     */
    private fun parseImageUrls(imageUrls: String?): List<String> {
        return if (imageUrls == null) {
            emptyList()
        } else {
            gson.fromJson<List<String>>(imageUrls, stringListType) ?: emptyList()
        }
    }

    private companion object {
        val stringListType: Type = object : TypeToken<List<String>>() {}.type
    }
}
