/*
 * Downloads a file over HTTP into a content Uri and reports each download through one shared
 * stream of DownloadingState values. enqueueDownload emits a starting state and optionally deletes
 * the old target. It then waits for the network manager to report true and runs performDownload on
 * the injected scheduler. Any exception from the request or the write becomes an error state
 * through errorState, so a download that gets a network signal emits exactly one more state.
 */
package ru.welreza.android.data.http

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.provider.FilesDownloader
import ru.welreza.android.domain.provider.FilesDownloader.DownloadingState
import ru.welreza.android.logger.Logger

/**
 * Скачивание файлов с использованием OKHttp.
 */
class OkHttpFilesDownloader(
    private val okHttp: OkHttpClient,
    private val networkStateManager: NetworkStateManager,
    private val scheduler: Scheduler = Schedulers.io(),
    private val fileHelper: FileHelper
) : FilesDownloader {

    /**
     * All downloads report into this one subject, serialized, as they finish on several threads.
     * Late subscribers see only the states emitted after they subscribe.
     */
    private val stateSubject = PublishSubject.create<DownloadingState>().toSerialized()

    override fun observeDownloads(): Observable<DownloadingState> {
        // hide keeps callers from casting back to the subject and pushing states themselves.
        return stateSubject.hide()
    }

    override fun enqueueDownload(url: String, tag: String, targetFileUri: Uri, deleteTarget: Boolean) {
        // Emitted before the network wait, so observers see the download even while offline.
        stateSubject.onNext(DownloadingState(url, tag))

        if (deleteTarget) {
            fileHelper.deleteUri(targetFileUri)
        }

        // Only the first true value starts the download; if the network never reports true, this
        // url gets no final state.
        networkStateManager.observeNetworkState()
            .filter { it }
            .firstElement()
            .observeOn(scheduler)
            .map { performDownload(url, targetFileUri, tag, it) }
            .onErrorReturn { errorState(url, tag, targetFileUri, it) }
            .subscribe { stateSubject.onNext(it) }
    }

    private fun performDownload(url: String, uri: Uri, tag: String, networkAvailable: Boolean): DownloadingState {
        Logger.debug { logUrlMessage(url) }

        val request = Request.Builder()
            .url(url)
            .build()

        // use closes the response even when the status check throws; that IOException reaches
        // onErrorReturn in enqueueDownload.
        return okHttp.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Response is not successful. code: ${response.code}, body: ${response.body?.string()}")
            }

            // A null stream from openOutputStream2 yields an error state instead of throwing;
            // otherwise the body is copied in 1024-byte chunks until read returns -1.
            fileHelper.openOutputStream2(uri)?.use {
                val buffer = ByteArray(1024)

                var n: Int
                while (response.body!!.byteStream().read(buffer).also { n = it } != -1) {
                    it.write(buffer, 0, n)
                }

                DownloadingState(url, tag, fileUri = uri)
            } ?: DownloadingState(url, tag, error = true, fileUri = uri)
        }
    }

    private fun logUrlMessage(url: String): String {
        return "pdf download url: $url"
    }

    private fun errorState(url: String, tag: String, uri: Uri, throwable: Throwable): FilesDownloader.DownloadingState {
        Logger.warn(throwable)
        return FilesDownloader.DownloadingState(url, tag, true, uri)
    }

}
