package ru.telvolin.analytics.sdk

/**
 * An installed package as the app list reports it: its package name only.
 */
internal data class PackageInfo2(val packageName: String)
