/*
 * Builds the Intent that starts external authentication and parses the result Intent into nullable
 * access and ID tokens.
 */
package ru.welreza.android.protocols.auth

import android.content.Intent
import java.io.Serializable

interface ExternalAuthProtocol {
    fun parseResult(data: Intent): ExtAuthResult
    fun createAuthIntent(): Intent

    data class ExtAuthResult(val accessToken: String?, val idToken: String?) : Serializable
}
