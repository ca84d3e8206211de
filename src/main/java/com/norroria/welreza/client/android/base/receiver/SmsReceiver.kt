/*
 * Handles SMS Retriever broadcasts. When the status is SUCCESS, it reads the message text, takes
 * the first run of three or more digits as the code, and posts it as an SmsCodeEvent on the
 * application component's event bus.
 */
package com.norroria.welreza.client.android.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.norroria.welreza.client.android.MobileApplication
import java.util.regex.Pattern
import sa.SmsCodeEvent

/**
 * Ловит sms с кодом и кидает их в event bus.
 */
class SmsReceiver : BroadcastReceiver() {

    private fun extractMessage(bundle: Bundle): String? {
        return bundle.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
    }

    private fun extractStatus(bundle: Bundle): Status? {
        // A missing status yields null, and onReceive then stops.
        return bundle.get(SmsRetriever.EXTRA_STATUS) as Status?
    }

    private fun extractCode(message: String): String? {
        val matcher = codePattern.matcher(message)
        // group(0) is the whole first match: "Code 48213, valid 5 min" gives "48213", while "Code
        // 12" gives null and nothing is posted.
        return if (matcher.find()) matcher.group(0) else null
    }

    /**
     * Пишет найденный код в event bus.
     */
    private fun postCode(context: Context, message: String) {
        // Assumes the application is a MobileApplication running in the main process, where
        // appComponent is set.
        val code = extractCode(message) ?: return
        (context.applicationContext as MobileApplication).appComponent.eventBus.post(SmsCodeEvent(code))
    }

    /**
     * Пытается прочитать sms, проверяет наличие проверочного
     * кода и пишет его в event bus.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras ?: return
        val status = extractStatus(bundle) ?: return

        // Any other status code, such as a timeout, is ignored.
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            extractMessage(bundle)?.also { postCode(context, it) }
        }
    }

    companion object {
        private val codePattern = Pattern.compile("\\d{3,}")
    }
}
