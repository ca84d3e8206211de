/*
 * Shows the page at the configured base URL in a web view screen, passes back presses to the
 * caller and records one analytics event when the screen appears.
 */
package ru.welreza.android.rptransfer.features.c2c.unistream

import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview

import ru.welreza.android.rptransfer.analytics.Analytics
import ru.welreza.android.rptransfer.analytics.AnalyticsEvent
import ru.welreza.android.rptransfer.analytics.Scenario
import ru.welreza.android.rptransfer.data.AppConfigs
import ru.welreza.android.rptransfer.ui.compose.components.WebViewContent

@Composable
fun UnistreamScreen(
  onBtnBackClicked: () -> Unit
) {
  val unistreamUrl = AppConfigs.baseUrl
  // Keyed on Unit, so the event is sent once each time the screen enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    Analytics.track(AnalyticsEvent.GoToUnistream(Scenario.INTERNATIONAL))
  }
  WebViewContent(
    url = unistreamUrl,
    onBtnBackClicked = onBtnBackClicked,
    webViewClient = WebViewClient()
  )
}

@Preview
@Composable
private fun UnistreamScreenPreview() {
  UnistreamScreen(
    onBtnBackClicked = { }
  )
}
