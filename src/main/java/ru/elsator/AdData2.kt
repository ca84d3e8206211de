/*
 * Holds one ad's id, type, priority, source and extra data, with an optional mutable token.
 */
package ru.elsator

internal open class AdData2(
    val id: String,
    val size: Int? = null,
    val adType: String,
    val priority: Int,
    val source: String,
    val extra: String,
    var token: String? = null
)
