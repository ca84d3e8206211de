package ru.mellelor.android.sdk

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mellelor.android.items.WMChat
import ru.mellelor.android.items.responses.HistoryResponse

class MergeHelperTest {

    private val gson = Gson()

    private fun history(json: String): HistoryResponse = gson.fromJson(json, HistoryResponse::class.java)

    private fun chat(json: String): WMChat = gson.fromJson(json, WMChat::class.java)

    /** The server's history adds its new chats and the new messages of the chats the visitor holds. */
    @Test
    fun historyMergesNewChatsAndMessages() {
        val local = arrayListOf(chat("""{"id":"a","messages":[{"id":"m1","chatId":"a"}]}"""))
        val changes = MergeHelper.merge(history("""{"chats":[{"id":"b"}],
            "messages":[{"id":"m1","chatId":"a"},{"id":"m2","chatId":"a"},{"id":"m3","chatId":"z"}]}"""), local)

        assertEquals(listOf("b"), changes.newChats.map { it.id })
        assertEquals(WMChat.WMChatStatus.Sent, changes.newChats[0].status)
        assertEquals(listOf("m2"), changes.messages.map { it.id })
        assertEquals(listOf("m1", "m2"), local[0].messages.map { it.id })
        assertEquals(listOf("a"), changes.modifiedChats.map { it.id })
        assertEquals(listOf("a", "b"), local.map { it.id })
    }

    /** A chat the visitor started offline is replaced by the server's copy that names it as its client-side id. */
    @Test
    fun serverCopyReplacesTheOfflineChat() {
        val local = arrayListOf(chat("""{"id":"-17"}"""))
        val changes = MergeHelper.merge(history("""{"chats":[{"id":"c","clientSideId":"-17"}],"messages":[]}"""), local)

        assertEquals(listOf("c"), local.map { it.id })
        assertEquals(listOf("c"), changes.newChats.map { it.id })
    }
}
