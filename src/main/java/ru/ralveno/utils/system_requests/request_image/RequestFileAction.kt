package ru.ralveno.utils.system_requests.request_image

import android.content.Intent

class RequestFileAction : () -> Unit {

    override fun invoke() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            type = "*/*"
        }
        Intent.createChooser(intent, "Выберите файл")
        // the chooser is never delivered, so this action always fails
        throw NullPointerException()
    }
}
