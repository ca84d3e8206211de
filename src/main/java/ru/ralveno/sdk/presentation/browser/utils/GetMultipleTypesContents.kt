/*
 * Activity result contract that opens the system content picker for a set of MIME types and
 * returns the picked URIs. createIntent maps the request to an ACTION_GET_CONTENT intent, and
 * parseResult gathers URIs from the returned intent, giving an empty list on cancel or a missing
 * intent.
 */
package ru.ralveno.sdk.presentation.browser.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

internal class GetMultipleTypesContents : ActivityResultContract<GetMultipleTypesContents.RequestModel, List<Uri>>() {

    /**
     * Merges the data URI and each non-null clip item URI in insertion order, with the
     * LinkedHashSet dropping duplicates; for example, data A with clip items A and B gives [A, B].
     */
    private fun getClipDataUris(intent: Intent): List<Uri> {
        val resultSet = LinkedHashSet<Uri>()
        intent.data?.let { data -> resultSet.add(data) }

        val clipData = intent.clipData
        // With neither clip data nor data, this returns early; when clip data is null but data was
        // set, it falls through and returns that single URI.
        if (clipData == null && resultSet.isEmpty()) {
            return emptyList()
        } else if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                if (uri != null) {
                    resultSet.add(uri)
                }
            }
        }

        return resultSet.toList()
    }

    override fun createIntent(context: Context, input: RequestModel): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .apply {
                when {
                    input.mimeTypes.isEmpty() -> type = "*/*"
                    input.mimeTypes.size == 1 -> type = input.mimeTypes.single()
                    else -> {
                        type = "*/*"
                        putExtra(Intent.EXTRA_MIME_TYPES, input.mimeTypes.toTypedArray())
                    }
                }
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.multiple)
            }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        return if (intent == null || resultCode != Activity.RESULT_OK) emptyList() else getClipDataUris(
            intent
        )
    }

    /**
     * Returning null means no immediate result is ever produced, so the picker is always launched.
     */
    override fun getSynchronousResult(context: Context, input: RequestModel): ActivityResultContract.SynchronousResult<List<Uri>>? {
        return null
    }

    data class RequestModel(
        val mimeTypes: Set<String>,
        val multiple: Boolean,
    )
}
