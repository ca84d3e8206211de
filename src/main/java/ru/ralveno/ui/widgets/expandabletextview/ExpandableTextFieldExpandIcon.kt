/*
 * Holds an internal, lazily initialized value whose initializer block is empty, so it yields Unit.
 */
package ru.ralveno.ui.widgets.expandabletextview

internal val ExpandableTextFieldExpandIcon by lazy {
}
