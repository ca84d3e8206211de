/*
 * Base broadcast receiver that turns incoming SMS broadcasts into a stream of numeric codes.
 * Subscribing to observeCodes registers this receiver for the subclass's action, disposal
 * unregisters it, and onReceive pushes each parsed code into one shared subject. Subclasses supply
 * the action string, the retrieval-status check and message extraction, plus waitForCode, which
 * onReceive calls to listen again.
 */
package ru.welreza.android.data.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.welreza.android.domain.sms.SmsCodeReceiver
import ru.welreza.android.logger.Logger

abstract class CommonSmsReceiverImpl(
    context: Context,
) : BroadcastReceiver(), SmsCodeReceiver {
    /**
     * PublishSubject keeps nothing, so a code received while no one is subscribed is lost.
     */
    private val subject = PublishSubject.create<String>()
    /**
     * share() counts subscribers, so registration happens when the first one arrives and
     * unregistration when the last one disposes; a later subscriber registers the receiver again.
     */
    private val observable = subject
        .doOnSubscribe { registerReceiver(context, this, it) }
        .doOnDispose { unregisterSelf(context, this) }
        .retry()
        .share()

    override fun observeCodes(): Observable<String> = observable

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        Logger.debug { onReceiveMessage(intent) }
        // On a retrieval status the subclass restarts listening, and a true result registers this
        // receiver once more for its action.
        if (isSmsRetrieved(intent)) {
            waitForCode()
                .doOnSuccess {
                    if (it == true && context != null) {
                        ContextCompat.registerReceiver(context, this, IntentFilter(getActionFilter()), ContextCompat.RECEIVER_EXPORTED)
                    }
                }
                .subscribe()
        }
        val message = extractMessage(intent)
        // A code is pushed only when both a message and a digit run are found; null at either step
        // emits nothing.
        message?.let(::extractCode)?.let(subject::onNext)
    }

    abstract fun isSmsRetrieved(intent: Intent?): Boolean

    abstract fun extractMessage(intent: Intent?): String?

    abstract fun getActionFilter(): String

    private fun extractCode(text: String): String? {
        val matcher = codePattern.matcher(text)
        return when {
            // Takes the first run of three or more digits, e.g. "Code 4821, valid 5 min" gives
            // "4821"; text with only shorter digit runs gives null.
            matcher.find() -> matcher.group()
            else -> null
        }
    }

    companion object {
        private val codePattern = "\\d{3,}".toPattern()

        private fun onReceiveMessage(intent: Intent?): String {
            return "onReceive SMS intent.action: ${intent?.action}"
        }

        private val registerReceiver = { context: Context, receiver: CommonSmsReceiverImpl, disposable: Disposable ->
            Logger.debug { "sms registerReceiver" }
            ContextCompat.registerReceiver(context, receiver, IntentFilter(receiver.getActionFilter()), ContextCompat.RECEIVER_EXPORTED)
        }
        private val unregisterSelf = { context: Context, receiver: CommonSmsReceiverImpl ->
            Logger.debug { "sms unregisterReceiver" }
            context.unregisterReceiver(receiver)
        }
    }
}
