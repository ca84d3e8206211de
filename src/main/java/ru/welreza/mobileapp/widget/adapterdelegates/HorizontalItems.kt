package ru.welreza.mobileapp.widget.adapterdelegates

/**
 * A list shown as one horizontal row of a vertical list (see HorizontalViewHolderDelegate).
 */
data class HorizontalItems<T : Any>(val items: List<T>)

/**
 * The list becomes one child row; null empties the section.
 */
fun <T : Any> SectionAdapter<*, HorizontalItems<T>, *>.submitHorizontalSection(list: List<T>?) {
    setChildren(list?.let { listOf(HorizontalItems(it)) })
}

fun <T : Any> SingleAdapter<HorizontalItems<T>, *>.submitHorizontalItems(list: List<T>?) {
    setItem(list?.let { HorizontalItems(it) })
}
