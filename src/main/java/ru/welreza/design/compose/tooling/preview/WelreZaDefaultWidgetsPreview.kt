package ru.welreza.design.compose.tooling.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Use for context to show multiple preview on one page
 */
@Preview(
    name = "Dark",
    group = "Default widgets",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Two stacked Preview annotations make this a multipreview, so one use renders Dark and Light
 * together.
 */
@Preview(
    name = "Light",
    group = "Default widgets",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
annotation class WelreZaDefaultWidgetsPreview
