/*
 * Holds one bottom navigation entry: label, icon resource, click key and selection flag.
 */
package ru.welreza.design.compose.library.view

data class BottomItem(
    val text: String,
    val icon: Int,
    val key: Any,
    val selected: Boolean,
)
