/*
 * Turns the endpoint, optional API version, method name and parameters held by UrlBuilder into one
 * URL of the form endpoint/version/method?name=value&name=value. Names and values are URL-encoded
 * with the shared UTF-8 encoding. Parameter order follows the backing HashSet's iteration, so it
 * is not fixed.
 */
package ru.welreza.android.data.http.request.url

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.CollectionUtil

public class MobileApiUrlBuilder(apiEndpoint: String, apiVersion: String, apiMethod: String) :
    UrlBuilder(apiEndpoint, apiVersion, apiMethod) {

    override fun build(): String {
        val apiEndpoint = apiEndpoint
        // An empty endpoint would give a URL starting with "/", so the build fails here instead.
        if (TextUtils.isEmpty(apiEndpoint)) {
            throw IllegalStateException("Api endpoint is empty")
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(apiEndpoint).append('/')
        val apiVersion = apiVersion
        // An empty version is skipped, so endpoint E with method M gives E/M rather than E//M.
        if (!TextUtils.isEmpty(apiVersion)) {
            stringBuilder.append(apiVersion).append('/')
        }
        stringBuilder.append(apiMethod)
        val params = params
        if (!CollectionUtil.isEmpty(params)) {
            val queryStart = queryStart
            stringBuilder.append(queryStart)
            for (param in params) {
                try {
                    stringBuilder.
                    append(URLEncoder.encode(param.name, encoding)).
                    append(keyValueSeparator).
                    append(URLEncoder.encode(param.value, encoding)).
                    append(paramSeparator)
                } catch (e: UnsupportedEncodingException) {
                    // A parameter that cannot be encoded is logged and skipped rather than failing
                    // the whole build.
                    Logger.error(LOG_TAG, { unsupportedEncodingMessage() }, e)
                }
            }
            // drop the trailing separator
            stringBuilder.setLength(stringBuilder.length - 1)
        }
        return stringBuilder.toString()
    }

    companion object {
        private val LOG_TAG = MobileApiUrlBuilder::class.java.simpleName

        private fun unsupportedEncodingMessage() = "$encoding encoding is unsupported"
    }
}
