/*
 * Declares a downloader that queues files by URL and tag into a destination Uri and reports each
 * download's state through an Observable.
 */
package ru.welreza.android.domain.provider

import android.net.Uri
import io.reactivex.Observable

interface FilesDownloader {

    fun observeDownloads(): Observable<DownloadingState>

    fun enqueueDownload(url: String, tag: String, destinationFile: Uri, trusted: Boolean)

    data class DownloadingState(
        val url: String,
        val tag: String,
        val error: Boolean = false,
        val fileUri: Uri? = null
    ) {
        // A state counts as completed only with no error and a set Uri, so an error with a Uri
        // still counts as not completed.
        fun isCompleted() = !error && fileUri != null
    }
}
