/*
 * Wraps string pairs as a labeled source whose name joins them in order.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal class PairListValue(
    val pairs: List<Pair<String,String>>
) : LabeledSource<List<Pair<String,String>>>(

) {
    override fun getName(): String {
        // For [(a,1),(b,2)] the name is "a1b2", with no separators.
        return pairs.fold(StringBuilder()) { s, pair -> s.append(pair.first).append(pair.second) }.toString()
    }
}
