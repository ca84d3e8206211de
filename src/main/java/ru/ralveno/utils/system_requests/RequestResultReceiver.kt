package ru.ralveno.utils.system_requests

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Takes SystemRequestActivity's "onRequestResultAction" broadcast, passes on the result intent
 * (an empty one when the request gave none) and unregisters itself.
 */
class RequestResultReceiver : BroadcastReceiver() {
    var requestResult: (Intent) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        context.unregisterReceiver(this)
        requestResult(intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: Intent())
    }
}
