/*
 * Shows a web page filling the screen beneath a header whose close icon calls onBtnBackClicked,
 * with the caller supplying both the URL and the WebViewClient that receives page events.
 */
package ru.welreza.android.rptransfer.ui.compose.components

import android.webkit.WebViewClient
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ru.welreza.design.compose.library.view.panelheader.PanelHeaderPush
import ru.welreza.mobileapp.design.icons.R

@Composable
fun WebViewContent(
    url: String,
    onBtnBackClicked: () -> Unit,
    webViewClient: WebViewClient,
    modifier: Modifier = Modifier
) {
    Scaffold(modifier = modifier, topBar = {
        PanelHeaderPush(
            "",
            iconRes = R.drawable.ic24_action_close,
            onClick = onBtnBackClicked,
            enabled = true,
        )
    }) { paddingValues ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // The factory runs only when the view is first created, so later changes to
                    // url or webViewClient do not reload the page.
                    settings.javaScriptEnabled = true
                    // The client is attached before loadUrl so it also handles the first
                    // navigation.
                    this.webViewClient = webViewClient
                    this.loadUrl(url)
                }
            },
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        )
    }
}
