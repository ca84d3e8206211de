/*
 * Checks the order in which SendMessage hands a text and its images to the chat repository, and
 * which messages from the local history it reports back. The repository proxy records each
 * sendAttachment as text|uri and throws for any method it does not expect. Trampoline schedulers
 * make execute finish before the assertions run.
 */
package ru.welreza.android.domain.usecase.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.model.chat.ChatAttachment
import ru.welreza.android.domain.model.chat.ChatFinishReason
import ru.welreza.android.domain.model.chat.ChatMessage
import ru.welreza.android.domain.model.chat.ChatMessageType
import ru.welreza.android.domain.repository.ChatRepository
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

class SendMessageTest {

    /**
     * Builds a message with the given id and type; the other arguments are fixed.
     */
    private fun message(id: String, type: ChatMessageType) =
        ChatMessage(id, null, id, false, 0L, 0, ChatFinishReason.ClosedByClient, type, null)

    /** Text with two images goes as three sends in order, then the kept chat's messages come back. */
    @Test
    fun sendsTextThenEachImageThenReportsTheKeptMessages() {
        val sent = mutableListOf<String>()
        // Completable.fromAction records a send only when it is subscribed, so the order in sent
        // is the order in which SendMessage subscribes to the sends.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatRepository::class.java)) { _, m, a ->
            when (m.name) {
                "sendAttachment" -> Completable.fromAction { sent += "${a[0]}|${(a[1] as ChatAttachment?)?.uri}" }
                "getLocalHistory" -> Observable.just(listOf(message("m1", ChatMessageType.Message), message("r", ChatMessageType.ReadConfirmation)))
                else -> throw UnsupportedOperationException(m.name)
            }
        } as ChatRepository
        var received: List<String>? = null

        SendMessage(repository, ChatMessageHelper(), BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline()))
            .setArgs(SendMessage.Args("hi", listOf("a.jpg", "b.jpg")))
            .execute(object : SendMessage.Callback {
                override fun onComplete() {}
                override fun onNext(result: List<ChatMessage>) { received = result.map { it.id } }
                // onError does nothing, so a failure would leave received null and fail the second
                // check.
                override fun onError(error: SendMessage.Callback.Error) {}
            })

        // The text goes alone with no attachment, then each image goes alone with no text, in list
        // order.
        assertEquals(listOf("hi|null", "null|a.jpg", "null|b.jpg"), sent)
        // The read confirmation r is left out of the result; only m1 is reported.
        assertEquals(listOf("m1"), received)
    }
}
