/*
 * Derives a label for a list of package records: package names are sorted, then concatenated
 * without separators, so the input order doesn't change the result.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
internal class ContentItemsHolder(private val value: List<PackageInfo>) : LabeledSource<List<PackageInfo>>() {

    // Package names joined in sorted order
    override fun getName(): String {
        val sb = StringBuilder()
        value.sortedWith(ValueComparator()).forEach { sb.append(it.packageName) }
        return sb.toString()
    }

    private class ValueComparator : Comparator<PackageInfo> {
        override fun compare(o1: PackageInfo?, o2: PackageInfo?): Int {
            // Null records or null names sort first.
            return compareValues(o1?.packageName, o2?.packageName)
        }
    }
}
