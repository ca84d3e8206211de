/*
 * Receives HMS push callbacks. Each incoming data message is first offered to
 * ralveNoPushController, and unless that controller both recognizes and handles it, the message
 * goes to cloudMessageController. New tokens that are not blank are forwarded to
 * cloudMessageController as well.
 */
package com.norroria.welreza.client.android.base.gcm

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import ru.welreza.android.logger.Logger

class PushProcessingService : HmsMessageService() {

    private val cloudMessageController = CloudMessageController()
    lateinit var ralveNoPushController: RalveNoPushController

    private fun formatReceivedMessage(messageData: Map<String, String>): String {
        return "onMessageReceived: $messageData"
    }

    private fun formatNewToken(newToken: String): String {
        return "onNewToken: $newToken"
    }

    override fun onCreate() {
        super.onCreate()
        // This must run before any message is handled, because ralveNoPushController is
        // lateinit and is set by this injection.
        application.getPresentationComponent().injectPushProcessingService(this)
        // The cloud controller gets its dependencies here, before any callback can reach it.
        cloudMessageController.inject(application)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val messageData = message.dataOfMap
        Logger.debug { formatReceivedMessage(messageData) }
        // Handling is serialized on the service instance, so the check and dispatch of one message
        // never interleave with another's.
        synchronized(this) {
            if (ralveNoPushController.isRalveNoMessage(messageData)) {
                // A message that is recognized but cannot be handled falls through to the generic
                // controller below.
                if (ralveNoPushController.canHandle(message.toRalveNoMessage())) {
                    return
                }
            }
            cloudMessageController.onMessageReceived(messageData)
        }
    }

    override fun onNewToken(newToken: String?, bundle: Bundle?) {
        super.onNewToken(newToken, bundle)
        // Null or blank tokens are dropped without logging or forwarding.
        if (!newToken.isNullOrBlank()) {
            Logger.debug { formatNewToken(newToken) }
            cloudMessageController.onNewToken(applicationContext, newToken)
        }
    }
}
