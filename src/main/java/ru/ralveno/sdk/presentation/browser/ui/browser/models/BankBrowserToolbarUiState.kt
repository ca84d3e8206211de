/*
 * Toolbar state with a nullable title, visible by default.
 */
package ru.ralveno.sdk.presentation.browser.ui.browser.models

data class BankBrowserToolbarUiState(
    val title: CharSequence?,
    val isVisible: Boolean = true
)
