/*
 * Wraps content in a MaterialTheme whose colour slots come from the current light or dark palette,
 * so Material components pick up the design system's colours. It starts from the enclosing
 * MaterialTheme.colors and replaces only the slots listed here.
 */
package ru.welreza.design.compose.library.theming

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun WelreZaDesignSystemComposeTheme(content: @Composable () -> Unit) {
    // Each accessor reads palette() during composition, so the slots switch when the system dark
    // setting changes and the content recomposes.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = xenon(),
            primaryVariant = dufroid(),
            secondary = sky(),
            secondaryVariant = skylight(),
            background = blanc(),
            surface = blanc(),
            error = cabernet(),
            onPrimary = cotton(),
            onSecondary = cotton(),
            onBackground = carbon(),
            onSurface = carbon(),
            onError = cotton()
        ),
        content = content
    )
}
