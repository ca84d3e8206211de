/*
 * Labels a list of package infos by their package names.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class ConcatenatedValue(
    val value: List<PackageInfo2>
) : LabeledSource<List<PackageInfo2>>() {

    override fun getName(): String = buildString {
        // Names are sorted, then joined with no separator, so [b, a] and [a, b] both give "ab".
        value.sortedBy { it.packageName }.forEach { info -> append(info.packageName) }
    }
}
