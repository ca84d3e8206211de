/*
 * Hosts a web chat page in a WebView and lets the WebChatPm presentation model drive it. The
 * model's state sets which of the progress bar, WebView and error view are visible. Its commands
 * run scripts, load the chat URL, open external links in WebViewActivity and answer the page's
 * file chooser. In the other direction, WebView callbacks report page start, finish and errors
 * back to the model. A page download is routed through a JavaScript interface, which hands back
 * bytes and a MIME type. Those bytes wait in pendingFileBytes while a file-creation activity runs,
 * then onActivityResult writes them to the chosen URI and posts a notification.
 */
package com.norroria.welreza.client.android.ui.chat

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper
import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.databinding.FragmentWebChatBinding
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.clearAllCookies
import ru.welreza.feature.notification.NotificationInfo
import java.security.SecureRandom
import java.util.UUID
import kotlin.jvm.optionals.getOrNull

class WebChatFragment : Screen<WebChatPm, FragmentWebChatBinding>() {
    companion object {
        /**
         * Fixed identifiers: the notification's pending-intent request code, the request code that
         * pairs startActivityForResult with onActivityResult, and the argument key for the link
         * type.
         */
        private const val NOTIFICATION_DOWNLOAD_ID = 1001
        private const val ACTIVITY_RESULT_CHAT_FILE = 1002
        private const val EXTRA_GET_LINK = "arg_get_link"

        /**
         * A null link type is stored as "unknown", the same fallback readLinkArgument uses, so the
         * model always gets a string; for example FEEDBACK is stored as "ma_feedback".
         */
        fun newInstance(getLinkType: GetLinkType?): WebChatFragment {
            return WebChatFragment().apply {
                arguments =
                    bundleOf(EXTRA_GET_LINK to (getLinkType?.getValue() ?: "unknown"))
            }
        }

        /**
         * requireArguments throws when no arguments bundle was set, so the fragment has to be
         * created through newInstance.
         */
        private fun Fragment.readLinkArgument(): String =
            requireArguments().getString(EXTRA_GET_LINK, "unknown")

        /**
         * The result callback is null, so whatever the script returns is discarded.
         */
        private fun FragmentWebChatBinding.evaluateScript(script: String) {
            webView.evaluateJavascript(script, null)
        }

        /**
         * Each visibility flag is applied on its own, so the model can show several views at once;
         * the error view's icon and texts are set only when an error is present.
         */
        private fun FragmentWebChatBinding.bindUiData(data: WebChatPm.UiData) {
            progressBar.isVisible = data.isLoading
            webView.isVisible = data.isShowWebView
            data.error.let {
                errorView.isVisible = it != null
                if (it != null) {
                    errorView.setIconResource(it.icon)
                    errorView.setTitle(it.title)
                    errorView.setSubtitle(it.subtitle)
                }
            }
        }

        private fun FragmentWebChatBinding.loadUrlInWebView(url: String) {
            webView.loadUrl(url)
        }

        private fun Fragment.openWebViewActivity(url: String) {
            startActivity(
                WebViewActivity.createIntent(
                    context = requireContext(),
                    title = "",
                    url = url,
                ),
            )
        }
    }

    private val fileHelper: FileHelper by lazy {
        presentationComponent.fileHelper()
    }

    private val notificationCenter: NotificationCenter by lazy {
        presentationComponent.notificationCenter()
    }

    /**
     * Lazy, so the argument is read on first access, which happens when createPresentationModel
     * passes it to WebChatPm.
     */
    private val webGetLink: String by lazy {
        readLinkArgument()
    }

    /**
     * Filled by the JavaScript interface callback and cleared in onActivityResult whatever the
     * outcome.
     */
    private var pendingFileBytes: ByteArray? = null
    /**
     * Held from onShowFileChooser until mediaPathCommand delivers a result to it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The wrapped strings are the values passed through the fragment arguments to the presentation
     * model.
     */
    enum class GetLinkType(private val value: String) {
        HOME("ma_home"),
        FEEDBACK("ma_feedback"),
        HELP("ma_help"),
        DEEPLINK("ma_deeplink_chat"),
        ;

        fun getValue() = value
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWebChatBinding.inflate(inflater, container, false)

    override fun createPresentationModel(): WebChatPm {
        return WebChatPm(
            webGetLink,
            presentationComponent.chatRepository(),
            presentationComponent.webHelper(),
            presentationComponent.mediaProcessingService(),
            presentationComponent.fileHelper(),
            presentationComponent.stringProvider(),
        )
    }

    override fun bindPresentationModel(pm: WebChatPm) {
        with(binding) {
            bindState(pm.uiState) { bindUiData(it) }
            bindCommand(pm.storageScriptCommand) { evaluateScript(it) }
            bindCommand(pm.openChatCommand) { loadUrlInWebView(it) }
            bindCommand(pm.externalUrlCommand) { openWebViewActivity(it) }
            bindCommand(pm.mediaPathCommand) {
                // An empty Optional delivers null, which tells the page no file was chosen; the
                // callback is then dropped so a later command cannot answer a finished chooser.
                fileChooserCallback?.onReceiveValue(it.getOrNull()?.let { uri -> arrayOf(uri) })
                fileChooserCallback = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked, not resultCode; a cancelled picker returns no data
        // URI, so nothing is written, but the pending bytes are still cleared.
        if (requestCode == ACTIVITY_RESULT_CHAT_FILE) {
            data?.data?.let { uri ->
                try {
                    fileHelper.deleteUri(uri)
                    fileHelper.openOutputStream2(uri)?.use {
                        it.write(pendingFileBytes)
                        it.flush()
                    }
                    // Reached only when no exception was thrown while writing; any failure shows a
                    // toast instead.
                    showDownloadNotification(uri)
                } catch (e: Exception) {
                    showErrorToast()
                }
            }
            pendingFileBytes = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation the model refreshes and loads the chat; after recreation the WebView
        // restores the state written in onSaveInstanceState.
        if (savedInstanceState == null) runAction(presentationModel.refreshAction)
        else webView.restoreState(savedInstanceState)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.clearCache(true)
        webView.clearHistory()
        // Receives a downloaded file's bytes and MIME type from the page, keeps the bytes and asks
        // the user where to create the file.
        val webViewInterface = BlobUrlDownloaderJavaScriptInterface(
            requireContext(),
        ) { bytes, mimeType ->
            pendingFileBytes = bytes
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            // For "application/pdf" the extension is "pdf", giving the default file name, a slash,
            // a random UUID and ".pdf"; an unknown MIME type yields null, and the name then has no
            // extension.
            val fileName =
                "${fileHelper.getDefaultFileName()}/${UUID.randomUUID()}${extension?.let { ".$it" }.orEmpty()}"
            startActivityForResult(
                IntentFactory.createFileIntent(requireContext(), mimeType, fileName),
                ACTIVITY_RESULT_CHAT_FILE,
            )
        }
        // "Android" is the global name page scripts use to reach the interface object.
        webView.addJavascriptInterface(webViewInterface, "Android")
        // Only the URL is used; instead of downloading it directly, the listener loads the script
        // from blobDownloadScript into the page.
        webView.setDownloadListener { url, _, _, _, _ ->
            webView.loadUrl(BlobUrlDownloaderJavaScriptInterface.blobDownloadScript(url))
        }
        CookieManager.getInstance().clearAllCookies(requireActivity())
        webView.webViewClient = object : WebViewClient() {
            // The model decides; a true result keeps the WebView from loading the URL itself.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ) = presentationModel.shouldOverrideUrl(request.url)

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                runAction(presentationModel.loadFinishedAction)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A null URL is passed on as an empty string.
                runActionWith(presentationModel.loadStartedAction, url.orEmpty())
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // Certificate errors are only ignored while the presentation model allows it
                if (presentationModel.webAvailableState.value) {
                    handler?.proceed()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only a failure of the main page switches the model to its error state; failing
                // subresources such as images are ignored.
                if (request?.isForMainFrame == true) {
                    runAction(presentationModel.apiErrorAction)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // As with HTTP errors, only main-frame failures are reported, here as connection
                // errors.
                if (request?.isForMainFrame == true) {
                    runAction(presentationModel.connectionErrorAction)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView the app shows its own chooser and will answer
            // filePathCallback later, through mediaPathCommand.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                fileChooserCallback = filePathCallback
                val dialog =
                    AttachImageDialog.showForChat(
                        childFragmentManager,
                        false,
                        arrayOf(
                                "application/pdf",
                                "text/plain",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            ),
                    )
                // The dialog must be created before its cancel listener can be set
                childFragmentManager.executePendingTransactions()
                dialog.requireDialog().setOnCancelListener {
                    // Cancelling the dialog asks the model to clear the media selection.
                    runAction(presentationModel.clearMediaAction)
                }
                return true
            }
        }
        // The error view's action button re-runs loading through the model's retry action.
        errorView.setOnActionClickListener { runAction(presentationModel.retryAction) }
    }

    override fun onDestroyView() {
        // Loading is stopped and the WebView destroyed on every view teardown; the next view
        // inflates a new one.
        binding.webView.apply {
            stopLoading()
            destroy()
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back/forward state into the same bundle that onViewCreated passes
        // to restoreState.
        binding.webView.saveState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun getAnalyticsId(): Int = 0

    private fun showDownloadNotification(uri: Uri) {
        val context = requireContext()
        val notificationInfo =
            NotificationInfo().apply {
                // The view intent carries the file's MIME type and a read-URI grant so the opening
                // app can read the written file.
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, fileHelper.getMimeType(uri))
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }.takeIf { AppUtils.canResolveIntent(context, it) }?.let {
                    // With a fixed request code and FLAG_UPDATE_CURRENT, each new download
                    // notification updates the same pending intent rather than creating another.
                    contentIntent =
                        PendingIntentHelper.getFactoryPendingIntent(
                            context,
                            it,
                            NOTIFICATION_DOWNLOAD_ID,
                            PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                }
                cancelable = true
                sticky = false
                channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_DOWNLOAD"
                contentTitle = fileHelper.getFileName(uri, "")
                visibility = SecureRandom().nextInt()
                progress = R.drawable.ic_download_done_static
                bigText = context.getString(R.string.downloading_completed)
            }
        notificationCenter.showNotification(notificationInfo)
    }

    private fun showErrorToast() {
        // Shown when writing the downloaded bytes fails for any reason.
        Toast.makeText(
            context, R.string.error_unknown_toast, Toast
                .LENGTH_LONG,
        ).show()
    }

}
