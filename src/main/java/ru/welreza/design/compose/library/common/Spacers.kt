/*
 * Fixed-size spacers whose Int size is read as dp, each carrying a test tag.
 */
package ru.welreza.design.compose.library.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalSpacer(width: Int, tag: String = "stub") {
    // Spacers left at the default tag all share "stub", so tests need distinct tags to tell them
    // apart.
    Spacer(Modifier.width(width.dp).testTag(tag))
}

@Composable
fun VerticalSpacer(height: Int, tag: String = "stub") {
    Spacer(Modifier.height(height.dp).testTag(tag))
}
