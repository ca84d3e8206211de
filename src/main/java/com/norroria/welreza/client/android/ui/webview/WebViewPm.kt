/*
 * Links the web screen to its view through actions and commands. The screen pushes values into the
 * Action consumers, and the URL, loading and external-link actions are each turned into a Command
 * that the screen binds to, so a value sent on one side comes out of the matching command on the
 * other.
 */
package com.norroria.welreza.client.android.ui.webview

import android.net.Uri
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkHelper
import ru.welreza.core.rxpm.ScreenPresentationModel

class WebViewPm(
    private val networkHelper: NetworkHelper
) : ScreenPresentationModel() {

    private val urlAction = Action<String>()
    private val loadingAction = Action<Boolean>()
    private val externalLinkAction = Action<Uri>()
    private val startAction = Action<String>()

    private val loadUrlCommand = urlAction.observable.toCommand()
    private val progressCommand = loadingAction.observable.toCommand()
    private val openExternalCommand = externalLinkAction.observable.toCommand()

    private val dialogControl = dialogControl<String, Unit>()

    fun getStartAction() = startAction
    fun getLoadingAction() = loadingAction
    fun getExternalLinkAction() = externalLinkAction
    fun getUrlAction() = urlAction
    fun getLoadUrlCommand() = loadUrlCommand
    fun getProgressCommand() = progressCommand
    fun getOpenExternalCommand() = openExternalCommand
    fun getDialogControl() = dialogControl

    /**
     * Only the tg scheme matches, and a URI with no scheme never matches.
     */
    fun isSpecialScheme(uri: Uri) = allowedSchemes.contains(uri.scheme)

    companion object {
        private val allowedSchemes = setOf("tg")
    }
}
