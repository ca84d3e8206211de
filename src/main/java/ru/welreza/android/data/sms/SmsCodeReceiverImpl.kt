/*
 * HMS variant of the SMS code receiver. It listens for the SMS_RETRIEVED action, starts
 * ReadSmsManager either with the stored context (retrieveCode) or with the first foreground
 * activity (waitForCode), and reads status and message from the broadcast extras. Both start paths
 * wrap the asynchronous completion listener in a Single that emits true on success and false on
 * failure, never an error, and ignore the callback once the subscriber has disposed. The parent
 * class uses isSmsRetrieved to decide whether to restart listening and extractMessage to feed code
 * parsing.
 */
package ru.welreza.android.data.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.huawei.hms.support.api.client.Status
import com.huawei.hms.support.sms.ReadSmsManager
import io.reactivex.Single
import ru.welreza.android.domain.activity.ForegroundActivityProvider
import ru.welreza.android.logger.Logger

class SmsCodeReceiverImpl(
    private val context: Context,
    private val foregroundActivityProvider: ForegroundActivityProvider,
) : CommonSmsReceiverImpl(context) {
    private val action = "com.huawei.hms.auth.api.phone.SMS_RETRIEVED"

    override fun waitForCode(): Single<Boolean> {
        // Skips emissions without an activity and takes the first one that has it; firstOrError
        // fails only if the stream ends before any activity appears.
        return foregroundActivityProvider.observeForegroundActivity()
            .filter { it.get() != null }
            .firstOrError()
            .flatMap {
                startListenWithActivity(it.get()!!)
            }
    }

    override fun retrieveCode(): Single<Boolean> {
        return Single.create { emitter ->
            Logger.debug { "startListenService with context for permission check" }
            ReadSmsManager.start(context).addOnCompleteListener { result ->
                if (emitter.isDisposed) {
                    return@addOnCompleteListener
                }
                when {
                    result.isSuccessful -> {
                        Logger.debug { "startListenService with context for permission check success" }
                        emitter.onSuccess(true)
                    }

                    else -> {
                        Logger.debug { "startListenService with context for permission check fail: ${result.exception}" }
                        emitter.onSuccess(false)
                    }
                }
            }
        }
    }

    private fun startListenWithActivity(activity: Activity): Single<Boolean> {
        return Single.create { emitter ->
            Logger.debug { "startListenService with activity: $activity" }
            ReadSmsManager.start(activity).addOnCompleteListener {
                if (emitter.isDisposed) {
                    return@addOnCompleteListener
                }
                when {
                    it.isSuccessful -> {
                        emitter.onSuccess(true)
                        Logger.debug { "startListenService activity success" }
                    }

                    else -> {
                        emitter.onSuccess(false)
                        Logger.debug { "startListenService activity fail: ${it.exception}" }
                    }
                }
            }
        }
    }

    override fun getActionFilter(): String {
        return action
    }

    override fun isSmsRetrieved(intent: Intent?): Boolean {
        val extras = intent?.extras
        return if (extras != null) {
            val status: Status? = extras.getParcelable<Status>("com.huawei.hms.auth.api.phone.EXTRA_STATUS")
            // True only when the extras carry a Status whose code is 15; missing extras or a
            // missing status give false.
            status != null && status.statusCode == 15
        } else {
            false
        }
    }

    override fun extractMessage(intent: Intent?): String? {
        // Returns the message text only for the SMS_RETRIEVED action with a Status code of 0; any
        // other action, missing extras or status, or any other code yields null.
        if (intent?.action != getActionFilter()) {
            return null
        }
        val extras = intent?.extras ?: return null
        val status = extras.getParcelable<Status>("com.huawei.hms.auth.api.phone.EXTRA_STATUS") ?: return null
        return when (status.statusCode) {
            0 -> extras.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE")
            else -> null
        }
    }
}
