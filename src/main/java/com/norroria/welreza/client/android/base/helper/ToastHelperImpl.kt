/*
 * Shows long toasts for string resources, skipping blank text and skipping a repeat of the last
 * shown text that arrives within three seconds of it. showToast pushes the text into a subject.
 * The subject's filter compares it with the last shown message, and the subscriber records the new
 * message before displaying it.
 */
package com.norroria.welreza.client.android.base.helper

import android.content.Context
import android.widget.Toast

import io.reactivex.subjects.PublishSubject

import ru.welreza.android.domain.helper.ToastHelper
import ru.welreza.android.logger.Logger

class ToastHelperImpl(
    private val context: Context
) : ToastHelper {

    private data class MessageInfo(val message: String, val timeStamp: Long)

    private val messageSubject = PublishSubject.create<String>()

    private var lastMessage = MessageInfo("", System.currentTimeMillis() - TOAST_INTERVAL - 1)

    init {
        messageSubject
            .filter { newMessage ->
                newMessage.isNotBlank() &&
                        (lastMessage.message.isEmpty() ||
                                lastMessage.message != newMessage ||
                                System.currentTimeMillis() > lastMessage.timeStamp + TOAST_INTERVAL)
            }
            .subscribe { message ->
                Logger.debug { formatDebugMessage(message) }
                // Recorded before showing so the filter checks the next message against this one.
                // No scheduler is set, so this runs on the thread that called showToast.
                lastMessage = MessageInfo(message, System.currentTimeMillis())
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
    }

    override fun showToast(resId: Int) {
        messageSubject.onNext(context.getString(resId))
    }

    companion object {
        /**
         * Example: the same text sent at 0 ms and at 2000 ms shows once, and at 3001 ms it shows
         * again.
         */
        private const val TOAST_INTERVAL = 3000L

        fun formatDebugMessage(message: String): String = "debug message: $message"
    }
}
