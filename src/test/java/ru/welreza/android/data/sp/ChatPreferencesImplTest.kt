/*
 * Checks under Robolectric that ChatPreferencesImpl stores a ChatInput with its text and
 * attachment URIs, returns an equal value, and after clearing returns an input with null text and
 * no attachments.
 */
package ru.welreza.android.data.sp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.chat.ChatInput
import ru.welreza.android.domain.preferences.ChatPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPreferencesImplTest {

    /** The unsent chat input is kept with its attachments, and clearing it leaves an empty input. */
    @Test
    fun chatInputIsStoredReadBackAndCleared() {
        val preferences: ChatPreferences = ChatPreferencesImpl(Gson(), ApplicationProvider.getApplicationContext())
        preferences.setChatInput(ChatInput("hello", listOf("content://a", "content://b")))

        // The read-back input is a different object, so equality here is by value, and the list
        // comparison requires both URIs in their original order.
        assertEquals(ChatInput("hello", listOf("content://a", "content://b")), preferences.getChatInput())

        preferences.clearChatInput()
        // Clearing still yields a ChatInput rather than null: its text is null and its list is
        // empty.
        assertEquals(ChatInput(null, emptyList()), preferences.getChatInput())
    }
}
