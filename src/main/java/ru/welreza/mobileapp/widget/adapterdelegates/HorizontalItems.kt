package ru.welreza.mobileapp.widget.adapterdelegates

/**
 * The list becomes one child row; null empties the section.
 */
fun <T : Any> SectionAdapter.submitHorizontalSection(list: List<T>?) {
    setChildren(list?.let { listOf(HorizontalItems(it)) })
}

fun <T : Any> SingleAdapter.submitHorizontalItems(list: List<T>?) {
    setItem(list?.let { HorizontalItems(it) })
}
