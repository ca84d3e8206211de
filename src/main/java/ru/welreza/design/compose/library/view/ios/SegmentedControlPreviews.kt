/*
 * Defines a preview that shows SegmentedControl once with two segments and once with three, the
 * last having a long label. Each demo remembers its payload list and a selection state that starts
 * at the first payload. onChange writes the chosen payload back into that state, so selecting a
 * segment recomposes the demo with the new selection.
 */
package ru.welreza.design.compose.library.view.ios

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf

internal val segmentedControlPreview: @Composable () -> Unit = {
    Surface {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("SEGMENTS", style = MaterialTheme.typography.h6)

            // run gives each demo its own scope, so both can reuse the names segments and
            // selectedSegmentPayload, while each remember call keeps its own slot by call
            // position.
            run {
                // Remembered so the same payload instances survive recomposition.
                // SegmentedControlPayload doesn't override equals, so fresh instances with the
                // same text would not equal the stored selection.
                val segments = remember {
                    persistentListOf(
                        SegmentedControlPayload("Foo"),
                        SegmentedControlPayload("Bar")
                    )
                }

                // first() needs a non-empty list; here the list holds two payloads, so the first
                // selection is Foo.
                val selectedSegmentPayload = remember { mutableStateOf(segments.first()) }

                SegmentedControl(
                    payloads = segments,
                    selectedPayload = selectedSegmentPayload.value,
                    onChange = { selectedSegmentPayload.value = it }
                )
            }

            run {
                // The third, longer label gives this demo segments whose text lengths differ
                // widely.
                val segments = remember {
                    persistentListOf(
                        SegmentedControlPayload("Foo"),
                        SegmentedControlPayload("Bar"),
                        SegmentedControlPayload("Some very long string")
                    )
                }

                val selectedSegmentPayload = remember { mutableStateOf(segments.first()) }

                SegmentedControl(
                    payloads = segments,
                    selectedPayload = selectedSegmentPayload.value,
                    onChange = { selectedSegmentPayload.value = it }
                )
            }
        }
    }
}
