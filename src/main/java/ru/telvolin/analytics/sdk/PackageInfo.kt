/*
 * Holds a package name as an immutable value with data-class equality.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

@RestrictTo
data class PackageInfo (
    val packageName: String
)
