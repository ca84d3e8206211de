package ru.welreza.android.domain.delivery

/**
 * Declares consolidation checks for an item set or a count, a count of selected items, and item
 * limits.
 */
interface ConsolidatedChooserService {
    fun <Item> canConsolidateAll(items: Set<Item>): Boolean
    fun canConsolidate(size: Int): Boolean
    fun <Item> countConsolidated(all: List<*>, selected: Set<*>): Int
    val minItems: Int
    val maxItems: Int
}
