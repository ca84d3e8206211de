/*
 * Holds one flag that says whether a declaration clarification section is shown.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

data class DeclarationClarificationSectionData(
    val isVisible: Boolean,
)
