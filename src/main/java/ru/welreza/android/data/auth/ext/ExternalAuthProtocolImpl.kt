/*
 * Builds the intent that starts external authentication and reads its outcome back; when the
 * returned intent carries no usable result, parseResult gives a result with both tokens null.
 */
package ru.welreza.android.data.auth.ext

import android.content.Intent
import ru.welreza.android.protocols.auth.ExternalAuthProtocol

internal class ExternalAuthProtocolImpl : ExternalAuthProtocol {

    override fun parseResult(resultData: Intent): ExternalAuthProtocol.ExtAuthResult {
        return resultData.extractResult()
            ?: ExternalAuthProtocol.ExtAuthResult(accessToken = null, idToken = null)
    }

    override fun createAuthIntent(): Intent {
        return Intent(ACTION_AUTH_EXT)
    }

    private fun Intent.extractResult(): ExternalAuthProtocol.ExtAuthResult? {
        // The safe cast turns both a missing extra and a value of another type into null.
        return getSerializableExtra(EXTRA_ACCESS_RESULT_KEY) as? ExternalAuthProtocol.ExtAuthResult
    }

    companion object {
        private const val EXTRA_ACCESS_RESULT_KEY = "EXTRA_ACCESS_RESULT_KEY"
        private const val ACTION_AUTH_EXT = "com.norroria.welreza.client.android.AUTH_EXT"
    }
}
