/*
 * Stores a message id in an Intent under "pb_message_id" and later reads it back to pass to the
 * controller's confirmMessage.
 */
@file:JvmName("RalveNoPushHelperKt")

package com.norroria.welreza.client.android.base.gcm

import android.content.Intent

fun Intent.putPbMessageId(pbMessageId: String): Intent {
    return putExtra("pb_message_id", pbMessageId)
}

fun RalveNoPushController.handleIntent(intent: Intent) {
    val pbMessageId = intent.getStringExtra("pb_message_id")
    handleMessageId(pbMessageId)
}

/**
 * A missing extra arrives as null and is skipped.
 */
fun RalveNoPushController.handleMessageId(pbMessageId: String?) {
    if (pbMessageId != null) {
        confirmMessage(pbMessageId)
    }
}
