/*
 * Outcomes of validateItemName: a pass or one of three failures.
 */
package com.norroria.welreza.client.android.ui.sendforeign

enum class ItemNameValidationResult {
    VALID, EMPTY_ERROR, LENGTH_ERROR, INPUT_ERROR
}
