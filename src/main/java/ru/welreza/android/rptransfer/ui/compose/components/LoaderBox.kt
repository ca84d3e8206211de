/*
 * Shows a progress indicator in the centre of a full-size box while loading is true, with a
 * crossfade between the two states. The preview function renders it in the loading state inside a
 * Scaffold.
 */
package ru.welreza.android.rptransfer.ui.compose.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.welreza.design.compose.library.theming.progressColor

@Composable
fun LoaderBox(loading: Boolean, modifier: Modifier = Modifier) {
    // The Box fills the space in both states, and only the indicator inside it appears or goes.
    Crossfade(targetState = loading, label = "Loader") { shouldShow ->
        Box(modifier = modifier.fillMaxSize()) {
            if (shouldShow) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = progressColor()
                )
            }
        }
    }
}

@Composable
fun PreviewLoaderBox() {
    // The Scaffold's content padding is applied to the wrapping box.
    Scaffold { padding ->
        Box(modifier = Modifier.padding(padding)) {
            LoaderBox(true)
        }
    }
}
