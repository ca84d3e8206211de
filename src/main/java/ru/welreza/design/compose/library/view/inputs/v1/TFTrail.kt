/*
 * Sealed set of trail contents, either a Text string or an Icon with an Int id and a Color, so a
 * when over it needs no else.
 */
package ru.welreza.design.compose.library.view.inputs.v1

import androidx.compose.ui.graphics.Color

sealed class TFTrail {
    data class Text(val text: String) : TFTrail()
    data class Icon(val iconRes: Int, val color: Color) : TFTrail()
}
