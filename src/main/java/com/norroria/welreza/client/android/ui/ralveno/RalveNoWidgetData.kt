/*
 * Serializable widget snapshot; only isWidgetExpanded can change, and widgetServices may be null.
 */
package com.norroria.welreza.client.android.ui.ralveno

import java.io.Serializable

data class RalveNoWidgetData(
    val isWidgetEnabled: Boolean,
    var isWidgetExpanded: Boolean,
    val widgetServices: List<*>?
) : Serializable
