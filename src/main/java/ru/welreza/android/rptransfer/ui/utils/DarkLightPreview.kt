/*
 * Bundles two previews into one annotation, so a composable marked with it renders in both night
 * and day modes with a background.
 */
package ru.welreza.android.rptransfer.ui.utils

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.RUNTIME)
@Preview(
    name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO
)
annotation class DarkLightPreview
