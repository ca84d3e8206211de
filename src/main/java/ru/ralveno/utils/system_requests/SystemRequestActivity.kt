/*
 * Runs a wrapped system request and returns its result to the app. onCreate takes the Intent from
 * the EXTRA_INTENT extra and starts it for a result. onActivityResult broadcasts the returned data
 * to this app's package under "onRequestResultAction" and finishes. For result codes other than
 * 780 it also calls super and finish before broadcasting.
 */
package ru.ralveno.utils.system_requests

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class SystemRequestActivity : AppCompatActivity() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_SUCCESS_CODE -> {
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
                finish()
            }
        }

        // pass the result on to the receiver registered by this app
        val intent = Intent("onRequestResultAction").apply {
            // Limits delivery to receivers in this app's own package.
            setPackage(packageName)
            putExtra(Intent.EXTRA_INTENT, data)
        }
        sendBroadcast(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launching intent must carry EXTRA_INTENT; without it this throws a
        // NullPointerException.
        val systemIntent = intent.getParcelableExtra<Intent?>(Intent.EXTRA_INTENT)!!
        startActivityForResult(systemIntent, REQUESTED_CODE)
        Log.d(SystemRequestActivity::class.java.simpleName, "onCreate")
    }

    companion object {
        private const val RESULT_SUCCESS_CODE = 780
        private const val REQUESTED_CODE = 780
    }
}
