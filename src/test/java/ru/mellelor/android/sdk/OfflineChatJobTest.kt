/*
 * Runs WMOfflineSession against a chat server that AppStart starts once for the whole class, with
 * the SDK pointed at it through the mellelor.api.url system property. The first test sends three
 * messages into one chat, posts an operator's answer through the server's operator endpoint and
 * pulls it in with a forced history sync. The other two cut the network and point the SDK at a
 * closed port, so sends fail and stay in a local chat. They then restore both, build a new session
 * for the same account and wait for sendUnsentRequests to report each message through
 * OnSyncListener.
 */
package ru.mellelor.android.sdk

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import host.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mellelor.android.items.WMChat
import ru.mellelor.android.items.WMChat.WMChatStatus
import ru.mellelor.android.items.WMMessage
import ru.mellelor.android.items.WMMessage.WMMessageKind
import java.net.ServerSocket
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The chat SDK's job: an offline session opens at the chat server stand-in, sends messages and receives the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineChatJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A single server serves all three tests of the class.
            AppStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clears the URL so that test classes running later do not inherit this class's
            // server.
            System.clearProperty("mellelor.api.url")
            AppStart.stopServer()
        }
    }

    @Test
    fun sessionSendsAMessageAndReceivesTheOperatorsAnswer() {
        // Set before the session is built so that its requests go to this server.
        System.setProperty("mellelor.api.url", AppStart.serverUrl())
        val session = WMOfflineSession(RuntimeEnvironment.getApplication(), "account", "mobile", "push-token", "android", false)

        // A null chat makes the SDK start a new one, which chatForMessage then finds through the
        // sent message.
        val sent = session.sendMessageSync("Где моя посылка?", null, "Доставка", null)
        val chat = session.chatForMessage(sent)
        assertEquals(listOf("Где моя посылка?"), chat.messages.map { it.message })
        // The second and third messages go into that chat, each listed once.
        session.sendMessageSync("Трек RA644000001RU", chat, "Доставка", null)
        session.sendMessageSync("Спасибо", chat, "Доставка", null)
        assertEquals(listOf("Где моя посылка?", "Трек RA644000001RU", "Спасибо"), chat.messages.map { it.message })

        // The operator answers from the operators' console.
        val console = URL(AppStart.serverUrl() + "/api/operator/message").openConnection() as HttpURLConnection
        // The operator's message is sent as a form-encoded POST. The text is URL-encoded because
        // it is Cyrillic.
        console.requestMethod = "POST"
        console.doOutput = true
        console.outputStream.use { it.write("chat-id=${chat.id}&text=${URLEncoder.encode("Она в пути", "UTF-8")}".toByteArray()) }
        // A 200 response means the server accepted the answer into the chat.
        assertEquals(200, console.responseCode)

        // The forced history sync brings the operator's message into the local chat.
        session.getHistoryForcedSync(false)
        // single() also checks that exactly one chat exists, so the three sends did not create
        // extra chats.
        val messages = session.offlineChats.single().messages
        assertEquals(listOf("Где моя посылка?", "Трек RA644000001RU", "Спасибо", "Она в пути"), messages.map { it.message })
        // The last message must be of the operator's kind, not the visitor's.
        assertEquals(WMMessageKind.WMMessageKindOperator, messages.last().type)
    }

    @Test
    fun aMessageSentOfflineIsKeptInALocalChatAndGoesOutWithTheNextSync() {
        val application = RuntimeEnvironment.getApplication()
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Kept so the network can be restored later.
        val online = manager.activeNetworkInfo
        // A null active network makes the device look offline.
        connectivity.setActiveNetworkInfo(null)
        // The port is bound and closed at once, so nothing listens there and requests fail.
        val unreachable = ServerSocket(0).use { "http://127.0.0.1:" + it.localPort }
        System.setProperty("mellelor.api.url", unreachable)
        val offline = WMOfflineSession(application, "account", "mobile", "push-token", "android", false)
        // The failed send throws WMException, which runCatching captures so it can be checked.
        assertTrue(runCatching { offline.sendMessageSync("Заберу завтра", null, "Доставка", null) }.exceptionOrNull() is WMException)
        // The unsent message is still kept in one local chat, marked NotSent.
        assertEquals(WMChatStatus.NotSent, offline.offlineChats.single().status)

        // Online again, the app starts anew and syncs what is unsent.
        connectivity.setActiveNetworkInfo(online)
        System.setProperty("mellelor.api.url", AppStart.serverUrl())
        // A new session for the same account finds the chat that the earlier session left unsent.
        val session = WMOfflineSession(application, "account", "mobile", "push-token", "android", false)
        val sent = ArrayList<Boolean>()
        session.sendUnsentRequests(object : WMOfflineSession.OnSyncListener {
            override fun onMessageSend(success: Boolean, chat: WMChat?, message: WMMessage?, error: WMBaseSession.WMSessionError?) {
                sent.add(success)
            }

            override fun onChatIdChanged(oldId: String?, newId: String?) {}
        })
        // Polls for up to 100 rounds of 50 ms, about 5 seconds, idling the main looper each round
        // so that posted callbacks run.
        for (i in 0 until 100) {
            if (sent.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Exactly one callback, and it reports success.
        assertEquals(listOf(true), sent)
        val chat = session.offlineChats.single()
        // Once synced, the chat is marked Sent and keeps its single message.
        assertEquals(WMChatStatus.Sent, chat.status)
        assertEquals(listOf("Заберу завтра"), chat.messages.map { it.message })
    }

    @Test
    fun twoMessagesOfALocalChatBothGoOutAndStayInTheServersChat() {
        val application = RuntimeEnvironment.getApplication()
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        System.setProperty("mellelor.api.url", ServerSocket(0).use { "http://127.0.0.1:" + it.localPort })
        val offline = WMOfflineSession(application, "account", "mobile", "push-token", "android", false)
        // Both sends are expected to fail. The second goes into the first's local chat, taken from
        // offlineChats.
        runCatching { offline.sendMessageSync("Заберу завтра", null, "Доставка", null) }
        runCatching { offline.sendMessageSync("Или в пятницу", offline.offlineChats.single(), "Доставка", null) }

        shadowOf(manager).setActiveNetworkInfo(online)
        System.setProperty("mellelor.api.url", AppStart.serverUrl())
        val session = WMOfflineSession(application, "account", "mobile", "push-token", "android", false)
        val sent = ArrayList<Boolean>()
        session.sendUnsentRequests(object : WMOfflineSession.OnSyncListener {
            override fun onMessageSend(success: Boolean, chat: WMChat?, message: WMMessage?, error: WMBaseSession.WMSessionError?) {
                sent.add(success)
            }

            override fun onChatIdChanged(oldId: String?, newId: String?) {}
        })
        for (i in 0 until 100) {
            // Waits until both messages have reported back.
            if (sent.size == 2) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf(true, true), sent)
        // Both messages end up in the server's one chat, in the order they were sent.
        assertEquals(listOf("Заберу завтра", "Или в пятницу"), session.offlineChats.single().messages.map { it.message })
    }
}
