/*
 * Gives each collected value type its own wrapValue overload, each returning the LabeledSource
 * class for that type. Callers can then wrap any collected value with the same call.
 */
package ru.telvolin.analytics.sdk

/**
 * Wraps each collected device value in the source that names it for the fingerprint.
 */
internal fun String.wrapValue(): LabeledSource<String> = StringValue(this)

internal fun Boolean.wrapValue(): LabeledSource<Boolean> = BooleanValue(this)

/**
 * The List overloads all erase to one JVM signature taking a List, so each needs its own JvmName
 * to compile side by side.
 */
@JvmName("wrapStrings")
internal fun List<String>.wrapValue(): LabeledSource<List<String>> = StringListValue(this)

@JvmName("wrapCodecs")
internal fun List<CodecInfo>.wrapValue(): LabeledSource<List<CodecInfo>> = EventListValue(this)

@JvmName("wrapPackages")
internal fun List<PackageInfo2>.wrapValue(): LabeledSource<List<PackageInfo2>> = ConcatenatedValue(this)

@JvmName("wrapPairs")
internal fun List<Pair<String, String>>.wrapValue(): LabeledSource<List<Pair<String, String>>> = PairListValue(this)
