/*
 * Holds a suggestion's text and whether it can be clicked; both fields are mutable.
 */
package ru.welreza.android.domain.model.sendpackage

data class SuggestionSendPackage(
    var isClickable: Boolean,
    var text: String,
)
