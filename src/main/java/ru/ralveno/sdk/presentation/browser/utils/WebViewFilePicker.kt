/*
 * Connects a WebView file chooser request to the content picker contract. pickFile turns the
 * page's accept types into MIME types, stores the callback and launches the registered launcher.
 * The result handler then passes the URIs to that stored callback and clears it. One callback is
 * held at a time, so a new request replaces a pending one. The companion supplies a cache
 * subdirectory for browser picks.
 */
package ru.ralveno.sdk.presentation.browser.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import java.io.File

internal class WebViewFilePicker(
    lifecycleOwner: LifecycleOwner,
    activityResultRegistry: ActivityResultRegistry
) {
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Adding hashCode keeps each instance's key distinct within the shared registry.
     */
    private val registryKey = "multipleWebChooseRegistryKey ${hashCode()}"

    private val defaultMimeType = "*/*"

    /**
     * Registering against a LifecycleOwner that is already STARTED throws, so this object must be
     * built before its owner starts.
     */
    private val contentLoader = activityResultRegistry.register(
        registryKey,
        lifecycleOwner,
        GetMultipleTypesContents()
    ) { result ->
        handleResult(result?.toTypedArray())
    }

    /**
     * Clearing after delivery makes a later result with no pending request do nothing.
     */
    private fun handleResult(result: Array<Uri>?) {
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }

    fun pickFile(fileChooserParams: WebChromeClient.FileChooserParams, filePathCallback: ValueCallback<Array<Uri>>): Boolean {
        return try {
            val acceptedExtensions = fileChooserParams.acceptTypes?.filter {
                !it.isNullOrBlank()
            }?.ifEmpty {
                null
            }

            val mimeTypes = acceptedExtensions?.mapNotNull {
               // Entries containing a slash are treated as MIME types; any other entry is treated
               // as an extension, so ".pdf" becomes pdf and maps to application/pdf. Unknown
               // extensions are dropped.
               if (it.contains("/")) it.trim() else MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.substringAfterLast("."))
            }
            val mime = mimeTypes?.toSet() ?: setOf(defaultMimeType)
            val multiple = fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            val requestModel = GetMultipleTypesContents.RequestModel(
                mimeTypes = mime,
                multiple = multiple
            )
            // The callback is stored before launch so the result handler can reach it; if launch
            // throws, it is cleared and false is returned.
            this.filePathCallback = filePathCallback
            contentLoader.launch(requestModel)
            true
        } catch (e: Exception) {
            this.filePathCallback = null
            false
        }
    }

    companion object {
        fun getCacheRootDir(context: Context): File {
            // Creates the browserChoose folder under the app cache directory when it does not
            // exist.
            val cacheRootPath = context.cacheDir.absolutePath + "/browserChoose"
            return File(cacheRootPath).apply {
                if (!exists()) mkdirs()
            }
        }
    }
}
