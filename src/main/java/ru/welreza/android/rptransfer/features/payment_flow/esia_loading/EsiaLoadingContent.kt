/*
 * Renders a loading screen with no inputs or state: a themed Scaffold whose only content is a
 * LoaderBox.
 */
package ru.welreza.android.rptransfer.features.payment_flow.esia_loading

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.welreza.android.rptransfer.ui.compose.components.LoaderBox
import ru.welreza.design.compose.library.theming.backgroundColor

@Composable
fun EsiaLoadingContent() {
    // The loader takes the Scaffold's content padding, so it stays inside the area the Scaffold
    // reserves for content.
    Scaffold(
        containerColor = backgroundColor(),
        content = { contentPadding ->
            LoaderBox(true, modifier = Modifier.padding(contentPadding))
        }
    )
}
