package ru.telvolin.analytics.sdk

suspend fun ArrayList<*>.processIfNotEmpty(block: suspend (ArrayList<*>) -> Unit) {
    if (isNotEmpty()) {
        block(this)
    }
}

/**
 * Any failure while converting returns a plain message instead of throwing. Map keys are always
 * quoted, whatever their type.
 */
fun Any?.toJsonString(): String {
    return try {
        when (this) {
            is List<*> -> map { it.toJsonString() }.joinToString(prefix = "[", postfix = "]")
            is Map<*, *> -> {
                entries.map { (k, v) ->
                    "\"$k\":${v.toJsonString()}"
                }.joinToString(prefix = "{", postfix = "}")
            }
            is String -> "\"$this\""
            is Number, is Boolean -> toString()
            else -> "\"$this\""
        }
    } catch (e: Throwable) {
        "$this not convert to String"
    }
}
