/*
 * Starts the Play services SMS retriever and blocks the calling thread for up to ten seconds
 * waiting for the result, then reports it as a boolean and a log line.
 */
package com.norroria.welreza.client.android.base.helper

import android.content.Context

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Tasks

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import ru.welreza.android.domain.helper.SmsRetrieverHelper
import ru.welreza.android.logger.Logger

@Singleton
class SmsRetrieverHelperImpl(
    private val mContext: Context
) : SmsRetrieverHelper {

    override fun isRetrieverStarted(): Boolean {
        val task = SmsRetriever.getClient(mContext).startSmsRetriever()
        return try {
            // Tasks.await must not run on the main thread. A timeout, a failed task or an
            // interruption all fall into the catch and yield false.
            Tasks.await(task, 10, TimeUnit.SECONDS)
            Logger.info { successMessage() }
            true
        } catch (e: Exception) {
            Logger.info { failureMessage() }
            false
        }
    }

    private companion object {
        fun successMessage(): String = "SMS retriever started successfully"
        fun failureMessage(): String = "Failed to start SMS retriever"
    }
}
