/*
 * Handles a reply typed into a notification. It injects its dependencies, reads the reply text
 * from the RemoteInput results and sends it through SendMessage. It then dismisses the
 * notification whose id came with the intent.
 */
package com.norroria.welreza.client.android.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.RemoteInput

import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.di.component.getPresentationComponent

import javax.inject.Inject

import ru.welreza.android.domain.usecase.chat.SendMessage
import ru.welreza.android.logger.Logger

class DirectReplayReceiver : BroadcastReceiver() {

    @Inject
    lateinit var createMessage: SendMessage

    @Inject
    lateinit var notificationCenter: NotificationCenter

    override fun onReceive(context: Context, intent: Intent) {
        // The fields are lateinit, so injection has to run before createMessage or
        // notificationCenter is used.
        getPresentationComponent(context).injectDirectReplayReceiver(this)
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        intent.getStringExtra("chatId")
        remoteInput?.let { bundle ->
            val message = bundle
                .getCharSequence("KEY_TEXT_REPLY")
            // The text is sent with an empty list as the second argument. A success does nothing,
            // and a failure is only logged at debug level.
            createMessage
                .setArgs(SendMessage.Args(message.toString(), emptyList()))
                .createObservable()
                .subscribe({}, { error -> Logger.debug { "Direct reply sending failed: $error" } })

            Logger.debug { "Received direct reply message: $message" }
        }
        // This runs whether or not RemoteInput results were present. A missing id falls back to 0.
        notificationCenter.dismissNotification(
            intent.getIntExtra("notificationId", 0)
        )
    }
}
