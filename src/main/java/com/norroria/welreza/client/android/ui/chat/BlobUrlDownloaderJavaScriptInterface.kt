/*
 * Lets a WebView hand blob URL contents to native code. blobDownloadScript builds JavaScript that
 * fetches the blob, reads it into a data URL with FileReader and passes the result to
 * decodeBase64DataToBytes through the object the page knows as Android. That method splits the
 * data URL into a content type and a base64 payload, decodes the bytes and gives both to
 * onDownload. Bad input and thrown exceptions end in a long error toast instead.
 */
package com.norroria.welreza.client.android.ui.chat

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.norroria.welreza.client.android.R
import java.io.IOException

// чтобы скачивать blob url
class BlobUrlDownloaderJavaScriptInterface(
    private val context: Context,
    private val onDownload: (ByteArray, String) -> Unit,
) {

    @JavascriptInterface
    @Throws(IOException::class)
    fun decodeBase64DataToBytes(base64Data: String) {
        try {
            // Both groups are greedy, so "data:text/plain;charset=utf-8;base64,SGk=" gives the
            // type "text/plain;charset=utf-8" and the payload "SGk=".
            val regex = Regex("^data:(.+);base64,(.+)$")
            val matchResult = regex.find(base64Data)
            // A match always has three group values, so this fails only when find returns null.
            if (matchResult?.groupValues?.size == 3) {
                val contentType: String = matchResult.groupValues[1]
                val b64Data: String = matchResult.groupValues[2]
                val bytes = Base64.decode(b64Data, Base64.DEFAULT)
                onDownload(bytes, contentType)
            } else {
                showDownloadError()
            }
        } catch (e: Exception) {
            // Also catches a bad base64 payload and anything thrown by onDownload.
            showDownloadError()
        }
    }

    @JavascriptInterface
    fun showDownloadError() {
        Toast.makeText(context, R.string.error_unknown_toast, Toast.LENGTH_LONG).show()
    }

    companion object {

        fun blobDownloadScript(blobUrl: String): String {
            // Only checks that "blob" appears somewhere in the string. Any other URL just logs and
            // shows the error toast.
            return if (blobUrl.contains("blob")) {
                """
                    javascript: fetch("$blobUrl", {
                        method: 'GET',
                        headers: {
                            'Content-Type': ';charset=utf-8'
                        },
                    })
                    .then(async response => {
                        const blob = await response.blob();
                        console.log(blob);
                        var reader = new FileReader();
                        reader.readAsDataURL(blob);
                        reader.onloadend = function() {
                            base64data = reader.result;
                            Android.decodeBase64DataToBytes(base64data);
                        }
                    })
                    .catch(error => {
                        Android.showDownloadError();
                        console.log(error)
                    });
                """.trimIndent()
            } else {
                "javascript: console.log('It is not a Blob URL'); Android.showDownloadError();"
            }
        }
    }
}
