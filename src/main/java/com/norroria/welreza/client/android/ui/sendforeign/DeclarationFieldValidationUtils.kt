/*
 * Checks declaration field input for foreign items and totals item cost and weight across a list.
 */
package com.norroria.welreza.client.android.ui.sendforeign

import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem

/**
 * Branches are tried in order, so a disallowed character wins over shortness: "Book$" gives
 * INPUT_ERROR, "Book" gives LENGTH_ERROR and "Paper book" (10 chars) gives VALID.
 */
fun validateItemName(name: String, isRequired: Boolean): ItemNameValidationResult {
    val acceptedSymbolsRegex =
        """[A-Za-z0-9 '.,*|"<>?!@+=~#%&{}\-:()/№\n\\]+""".toRegex()
    return when {
        isRequired && name.isEmpty() -> ItemNameValidationResult.EMPTY_ERROR
        name.isNotEmpty() && !name.matches(acceptedSymbolsRegex) -> ItemNameValidationResult.INPUT_ERROR
        name.length < 10 -> ItemNameValidationResult.LENGTH_ERROR
        else -> ItemNameValidationResult.VALID
    }
}

fun isValidNumericId(text: String): Boolean {
    // Digits only, exactly 6, 8 or 10 characters long
    val acceptedLengthRegex =
        """^(?=[0-9]*${'$'})(?:.{6}|.{8}|.{10})${'$'}""".toRegex()

    // Empty text passes; "123456" passes, while "1234567" and "12345a" fail.
    return text.isEmpty() || text.matches(acceptedLengthRegex)
}

/**
 * Adds each item's cost starting from 0.0, so an empty list gives 0.0; the secondary sum does the
 * same with weight.
 */
fun List<ForeignEncloseListItem>.sumPrimaryAmounts(): Double {
    return fold(0.0) { acc, item -> acc + item.cost }
}

fun List<ForeignEncloseListItem>.sumSecondaryAmounts(): Double {
    return fold(0.0) { acc, item -> acc + item.weight }
}
