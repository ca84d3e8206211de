/*
 * Forwards a system intent to SystemRequestActivity and delivers that activity's result to a
 * callback. Each call creates a new RequestResultReceiver holding the callback and registers it on
 * the application Context for "onRequestResultAction". It then starts the activity with the
 * request wrapped in EXTRA_INTENT. The activity's broadcast reaches that receiver.
 */
package ru.ralveno.utils.system_requests

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SystemRequestUtilImpl : SystemRequestUtil, KoinComponent {

    override fun systemRequest(
        requestIntent: Intent,
        requestResult: (Intent) -> Unit
    ) {
        // The application Context is resolved from Koin on first use inside this call.
        val app: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<Context>()
        }

        val requestResultReceiver = RequestResultReceiver()
        requestResultReceiver.requestResult = requestResult
        // The exported flag parameter exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(
                requestResultReceiver,
                IntentFilter("onRequestResultAction"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            app.registerReceiver(requestResultReceiver, IntentFilter("onRequestResultAction"))
        }
        val intent = Intent(app, SystemRequestActivity::class.java)
        // Needed because the activity is started from a non-activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_INTENT, requestIntent)
        app.startActivity(intent)
    }
}
