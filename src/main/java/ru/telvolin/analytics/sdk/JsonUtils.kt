/*
 * Builds JSON text by hand by recursing through lists, maps, strings, numbers and booleans, and
 * escapes strings along the way.
 */
package ru.telvolin.analytics.sdk

suspend fun ArrayList<*>.processIfNotEmpty(block: suspend (ArrayList<*>) -> Unit) {
    if (isNotEmpty()) {
        block(this)
    }
}

/**
 * Map keys are always quoted as strings, and any other value, null included, becomes a quoted
 * toString, so null gives "\"null\"". If conversion throws, the result is a plain message, not
 * JSON.
 */
fun Any?.toJsonString(): String {
    return try {
        when (this) {
            is List<*> -> map { it.toJsonString() }.joinToString(prefix = "[", postfix = "]")
            is Map<*, *> -> {
                entries.map { (k, v) ->
                    "\"${k.toString().escapeJson()}\":${v.toJsonString()}"
                }.joinToString(prefix = "{", postfix = "}")
            }
            is String -> "\"${this.escapeJson()}\""
            is Number, is Boolean -> toString()
            else -> "\"${toString().escapeJson()}\""
        }
    } catch (e: Throwable) {
        "$this not convert to String"
    }
}

private fun String.escapeJson(): String {
    val sb = StringBuilder(length)
    for (c in this) {
        when (c) {
            '"' -> sb.append("\\\"")
            '\\' -> sb.append("\\\\")
            '\n' -> sb.append("\\n")
            '\r' -> sb.append("\\r")
            '\t' -> sb.append("\\t")
            else -> if (c < ' ') sb.append("\\u%04x".format(c.code)) else sb.append(c)
        }
    }
    return sb.toString()
}
