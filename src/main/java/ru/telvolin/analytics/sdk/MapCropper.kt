/*
 * Recursively copies a map under string keys and truncates every value whose string form is longer
 * than a limit. It records each original length in a map the caller supplies. Nested maps,
 * including maps inside lists, are walked the same way and share that record.
 */
package ru.telvolin.analytics.sdk

internal object MapCropper {
    @JvmStatic
    fun Map<*, *>.cropLongValues(
        croppedMap: HashMap<String, Int>,
        maxLength: Int
    ): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        for ((key, rawValue) in this) {
            val strKey = "$key"
            val value: Any? = when (rawValue) {
                is Map<*, *> -> rawValue.cropLongValues(croppedMap, maxLength)
                is List<*> -> {
                    rawValue.map {
                        when (it) {
                            is Map<*, *> -> it.cropLongValues(croppedMap, maxLength)
                            else -> {
                                val str = it.toString()
                                if (str.length > maxLength) {
                                    // List elements are recorded under the list's own key, so when
                                    // several elements are long, the last one's length is the one
                                    // kept.
                                    croppedMap[strKey] = str.length
                                    str.take(maxLength)
                                } else {
                                    it
                                }
                            }
                        }
                    }
                }
                else -> {
                    val str = rawValue.toString()
                    if (str.length > maxLength) {
                        // Example: with maxLength 5, the value "abcdefgh" is stored as "abcde" and
                        // 8 is recorded under its key. Shorter values keep their original type.
                        croppedMap[strKey] = str.length
                        str.take(maxLength)
                    } else {
                        rawValue
                    }
                }
            }
            result[strKey] = value
        }
        return result
    }
}
