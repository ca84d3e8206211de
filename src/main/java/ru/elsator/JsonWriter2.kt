/*
 * Serializes a map to JSON text on the first toString call. That call walks the entries
 * recursively into a StringBuilder, and later calls return the same text. The entries iterator is
 * consumed by that first walk, so the output reflects the map as it was then. Nested maps,
 * iterables and arrays recurse through writeValue.
 */
package ru.elsator

internal class JsonWriter2(input: Map<*, *>) {
    private val out = StringBuilder()
    private val contextStack = ArrayDeque<Any>()
    private val pendingStack = ArrayDeque<Any>()
    private var entries = input.entries.iterator()

    private fun writeString(s: String) {
        out.append("\"")
        for (char in s) {
            when {
                // Quote, backslash and slash get a backslash prefix, so a/b is written as a\/b.
                char == '"' || char == '\\' || char == '/' -> {
                    out.append('\\').append(char)
                }
                char == '\t' -> out.append("\\t")
                char == '\b' -> out.append("\\b")
                char == '\n' -> out.append("\\n")
                char == '\r' -> out.append("\\r")
                char <= 0x1f.toChar() -> out.append(String.format("\\u%04x", char.code))
                else -> out.append(char)
            }
        }
        out.append("\"")
    }

    /** Writes a map, list, array, string, number, boolean or null; anything else as its string. */
    private fun writeValue(value: Any?) {
        when (value) {
            null -> out.append("null")
            is String -> writeString(value)
            is Boolean -> out.append(value)
            is Double -> if (value.isFinite()) out.append(value) else out.append("null")
            is Float -> if (value.isFinite()) out.append(value) else out.append("null")
            is Number -> out.append(value)
            is Map<*, *> -> writeEntries(value.entries.iterator())
            is Iterable<*> -> writeItems(value.iterator())
            is Array<*> -> writeItems(value.iterator())
            else -> writeString(value.toString())
        }
    }

    private fun writeEntries(items: Iterator<Map.Entry<*, *>>) {
        out.append('{')
        // The first flag puts commas only between elements, so an empty map gives {}.
        var first = true
        for ((key, value) in items) {
            if (!first) out.append(',')
            first = false
            // Keys are written through toString, so a null key becomes the string "null".
            writeString(key.toString())
            out.append(':')
            writeValue(value)
        }
        out.append('}')
    }

    private fun writeItems(items: Iterator<*>) {
        out.append('[')
        var first = true
        for (item in items) {
            if (!first) out.append(',')
            first = false
            writeValue(item)
        }
        out.append(']')
    }

    /** The input map as JSON text: the body that AdRequester posts. */
    override fun toString(): String {
        // out is empty only before the first write, because writeEntries always appends at least
        // {}. This holds even for an empty input map.
        if (out.isEmpty()) writeEntries(entries)
        return out.toString()
    }
}
