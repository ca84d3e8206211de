/*
 * Hosts a web page in a WebView and passes its events to JamJobPm, whose state and commands drive
 * what is shown. Page loads, errors, URL overrides and permission prompts go out through
 * runAction. The presentation model answers through bound commands that load URLs, open external
 * pages, return file chooser results and grant or deny pending web permission and geolocation
 * prompts. Pending callbacks and downloaded bytes wait in fields between a request and its answer,
 * and each is cleared once used. Downloads arrive as bytes, are written to a user-picked document
 * under request code 1002, and are announced with a notification.
 */
package com.norroria.welreza.client.android.ui.jamjob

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
import android.webkit.GeolocationPermissions
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.PendingIntentHelper
import com.norroria.welreza.client.android.base.notification.NotificationCenter
import com.norroria.welreza.client.android.databinding.FragmentJamJobBinding
import com.norroria.welreza.client.android.ui.chat.BlobUrlDownloaderJavaScriptInterface
import com.norroria.welreza.client.android.ui.main.ToolbarVisibilityController
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

import java.security.SecureRandom
import java.util.UUID

import kotlin.jvm.optionals.getOrNull

import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.clearAllCookies
import ru.welreza.core.ui.applyInsetsPadding
import ru.welreza.feature.notification.NotificationInfo

class JamJobScreen : Screen<JamJobPm, FragmentJamJobBinding>() {

    companion object {
        fun newInstance(): JamJobScreen = JamJobScreen()
    }

    override fun getAnalyticsId(): Int = themeResId

    private val fileHelper: FileHelper by lazy {
        presentationComponent.fileHelper()
    }

    private val notificationCenter: NotificationCenter by lazy {
        presentationComponent.notificationCenter()
    }

    private var themeResId: Int = 0

    /**
     * Held from onShowFileChooser until fileProcessedCommand delivers a result, then nulled so the
     * same WebView callback is not answered twice.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Web page permission request awaiting a decision; settled by openCameraCommand (grant) or
     * showPermissionRationaleCommand (deny), either of which clears it.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Geolocation prompt callback awaiting a decision; settled by audioPermissionCommand or
     * audioDeniedCommand, either of which clears it.
     */
    private var pendingGeolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * Downloaded bytes kept while the user picks where to save them; written and then cleared in
     * onActivityResult.
     */
    private var pendingBlobBytes: ByteArray? = null

    /**
     * Registered as a field because activity result launchers must be registered before the
     * fragment starts; the map of permission to granted flag is forwarded unchanged.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        runAction(
            presentationModel.permissionResultAction,
            permissions
        )
    }

    override fun createPresentationModel(): JamJobPm {
        return JamJobPm(
            presentationComponent.webHelper(),
            presentationComponent.mediaProcessingService(),
            presentationComponent.fileHelper(),
            presentationComponent.stringProvider(),
            presentationComponent.permissionUtils(),
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentJamJobBinding.inflate(inflater, container, false)

    /**
     * Back steps through the WebView's own history first; returning false lets the host handle the
     * press once there is no page to go back to.
     */
    override fun handleBackPress(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsPadding(
            top = true,
            bottom = true
        )

        // On first creation the load is started through retryAction; after recreation the
        // WebView's saved history is restored instead.
        if (savedInstanceState == null) {
            runAction(presentationModel.retryAction)
        } else {
            binding.webView.restoreState(savedInstanceState)
        }

        hideToolbar()

        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            // The cache and (below) all cookies are wiped every time the view is created, and the
            // history on first creation, so no page state or session from an earlier visit
            // carries over.
            this.clearCache(true)
            if (savedInstanceState == null) {
                this.clearHistory()
            }
            // Page scripts reach this object under the name "Android" and hand it the downloaded
            // bytes with their MIME type, which go on to onBlobReceived.
            addJavascriptInterface(
                BlobUrlDownloaderJavaScriptInterface(requireContext()) { bytes, mimeType ->
                    onBlobReceived(bytes, mimeType)
                },
                "Android"
            )
            // Every download URL is turned into a script and loaded into the current page. The
            // file is then fetched inside the page and returned as bytes through the "Android"
            // interface, not by a system download.
            setDownloadListener { url, _, _, _, _ ->
                binding.webView.loadUrl(BlobUrlDownloaderJavaScriptInterface.blobDownloadScript(url))
            }

            CookieManager.getInstance().clearAllCookies(requireActivity())

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // A null URL is passed on as an empty string.
                    runAction(presentationModel.loadStartAction, url ?: "")
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    runAction(presentationModel.loadFinishAction)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only main frame failures change the screen; a failed subresource such as an
                    // image leaves the page shown.
                    if (request?.isForMainFrame == true) {
                        runAction(presentationModel.connectionErrorAction)
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (request?.isForMainFrame == true) {
                        runAction(presentationModel.apiErrorAction)
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?, handler: SslErrorHandler?, error: SslError?
                ) {
                    // The default WebViewClient behaviour cancels the load when the certificate
                    // check fails.
                    super.onReceivedSslError(view, handler, error)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Returning true stops the WebView from loading the URL itself; the
                    // presentation model decides per URL.
                    return presentationModel.shouldOverrideUrlLoading(request.url)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    fileChooserCallback = filePathCallback
                    // The list holds document MIME types (PDF, plain text, Word and Excel files)
                    // that the attach dialog offers.
                    val imageTypes = arrayOf(
                        "application/pdf",
                        "text/plain",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    val dialogFragment = AttachImageDialog
                        .showForChat(childFragmentManager, false, imageTypes)
                    // The dialog must be created before its cancel listener can be set
                    childFragmentManager.executePendingTransactions()
                    dialogFragment
                        .requireDialog()
                        .setOnCancelListener {
                            // Cancelling the dialog runs mediaSelectedAction with no selection.
                            runAction(presentationModel.mediaSelectedAction)
                        }
                    // Returning true tells the WebView that the stored callback will be answered
                    // later.
                    return true
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    pendingPermissionRequest = request
                    runAction(
                        presentationModel.cameraPermissionRequestAction,
                        request.resources
                    )
                }

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    pendingGeolocationCallback = callback
                    // The page origin goes to fileChooserAction; the stored callback is answered
                    // by audioPermissionCommand or audioDeniedCommand.
                    runAction(presentationModel.fileChooserAction, origin)
                }
            }

            binding.error.setOnActionClickListener {
                runAction(presentationModel.reloadAction)
            }
        }
    }

    override fun bindPresentationModel(pm: JamJobPm) {
        bindState(pm.uiDataState) { uiData ->
            with(binding) {
                // Progress, page and error views are toggled on their own, so any mix can be
                // visible. Error texts and icon are only updated while an error is present.
                progress.setVisibility(if (uiData.isLoading) View.VISIBLE else View.GONE)
                webView.setVisibility(if (uiData.isShowWebView) View.VISIBLE else View.GONE)
                error.setVisibility(if (uiData.error != null) View.VISIBLE else View.GONE)
                uiData.error?.let { uiError ->
                    error.setIconResource(uiError.icon)
                    error.setTitle(uiError.title)
                    error.setSubtitle(uiError.subtitle)
                }
            }
        }

        bindCommand(pm.openUrlCommand) { url ->
            binding.webView.loadUrl(url)
        }

        bindCommand(pm.openExternalCommand) { url ->
            startActivity(
                WebViewActivity.createIntent(
                    requireContext(), "", url
                )
            )
        }

        bindCommand(pm.fileProcessedCommand) { resultUri ->
            fileChooserCallback?.onReceiveValue(resultUri.getOrNull()?.let { arrayOf(it) })
            fileChooserCallback = null
        }

        bindCommand(pm.requestPermissionsCommand) {
            permissionLauncher.launch(it)
        }

        bindCommand(pm.openCameraCommand) {
            // Grants only the resources the command carries, then drops the request.
            pendingPermissionRequest?.grant(it)
            pendingPermissionRequest = null
        }

        bindCommand(pm.showPermissionRationaleCommand) {
            pendingPermissionRequest?.deny()
            pendingPermissionRequest = null
        }

        bindCommand(pm.audioPermissionCommand) {
            // The last argument is false, so the decision is not kept for later prompts from the
            // same origin.
            pendingGeolocationCallback?.invoke(it, true, false)
            pendingGeolocationCallback = null
        }

        bindCommand(pm.audioDeniedCommand) {
            pendingGeolocationCallback?.invoke(it, false, false)
            pendingGeolocationCallback = null
        }

        bindCommand(pm.closeCommand) {
            // The command carries the saved file's Uri, which the notification opens.
            showDownloadCompletedNotification(it)
        }

        bindCommand(pm.backCommand) {
            Toast.makeText(
                context,
                R.string.error_unknown_toast,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1002 matches the request started in onBlobReceived; any other code goes to the
        // superclass. If the user backs out, data is null and nothing is written.
        if (requestCode == 1002) {
            val uri = data?.data
            if (uri != null) {
                try {
                    fileHelper.deleteUri(uri)
                    fileHelper.openOutputStream2(uri)?.use { stream ->
                        stream.write(pendingBlobBytes)
                        stream.flush()
                    }
                    // A failed write runs backAction instead of closeAction.
                    runAction(presentationModel.closeAction, uri)
                } catch (e: Exception) {
                    runAction(presentationModel.backAction)
                }
            }
            // Cleared whether or not the save succeeded, so stale bytes never reach a later save.
            pendingBlobBytes = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only saves WebView state while the fragment is attached.
        if (isAdded) {
            binding.webView.saveState(outState)
        }
    }

    override fun onDestroyView() {
        // Loading is stopped and the WebView destroyed before the superclass tears down the view.
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroyView()
    }

    /**
     * Assumes the host activity implements ToolbarVisibilityController; any other host throws
     * ClassCastException here.
     */
    private fun hideToolbar() {
        (activity as ToolbarVisibilityController).setToolbarVisible(this, false)
    }

    private fun onBlobReceived(bytes: ByteArray, mimeType: String?) {
        pendingBlobBytes = bytes
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // The name is the helper's default name, a slash and a random UUID, plus a dot and the
        // extension when the MIME type maps to one. For "application/pdf" it ends in ".pdf"; for a
        // null or unknown type it has no extension.
        val filename = "${fileHelper.getDefaultFileName()}/${UUID.randomUUID()}${
            extension?.let { ".$it" } ?: ""
        }"
        startActivityForResult(
            IntentFactory.createFileIntent(
                requireContext(),
                mimeType,
                filename
            ), 1002
        )
    }

    private fun showDownloadCompletedNotification(fileUri: Uri) {
        val notificationInfo = NotificationInfo()
        // A view intent with a read grant, so the app that opens it can read the content Uri.
        val chooserIntent = Intent(Intent.ACTION_VIEW)

        val mimeType = fileHelper.getMimeType(fileUri)
        chooserIntent.setDataAndType(fileUri, mimeType)
        chooserIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // The tap action is only set when some installed app can handle the intent; otherwise no
        // content intent is set here.
        if (AppUtils.canHandleIntent(requireContext(), chooserIntent)) {
            notificationInfo.contentIntent = PendingIntentHelper.getFactoryPendingIntent(
                requireContext(),
                chooserIntent,
                1001,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        notificationInfo.cancelable = true
        notificationInfo.sticky = false
        notificationInfo.channelId = "com.norroria.welreza.client.android.NOTIFICATION_GROUP_DOWNLOAD"
        notificationInfo.contentText =
            fileHelper.getFileName(fileUri, "")
        notificationInfo.visibility = SecureRandom().nextInt()
        notificationInfo.progress = R.drawable.ic_download_done_static
        notificationInfo.bigText = getString(R.string.downloading_completed)

        notificationCenter.showNotification(notificationInfo)
    }
}
