/*
 * Wraps content in a composition-local scope, so the override applies only to that subtree.
 */
package ru.welreza.design.compose.library.common

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Отключает эффект обертки для контента (эффект свечения)
 */
@Composable
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun noOverscroll(
    content: @Composable () -> Unit
) {
    // Providing null leaves scroll containers inside content without an overscroll configuration,
    // so they draw no effect.
    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null,
        content = content
    )
}
