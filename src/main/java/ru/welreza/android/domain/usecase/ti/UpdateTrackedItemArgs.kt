/*
 * Holds the values for updating one tracked item, identified by its barcode; every other field is
 * nullable.
 */
package ru.welreza.android.domain.usecase.ti

data class UpdateTrackedItemArgs(
    val barcode: String,
    val name: String?,
    val sortOrderWeight: String?,
    val statusGroup: String?,
    val forcedArchive: Boolean?,
    val actualStatusGroup: String?,
)
