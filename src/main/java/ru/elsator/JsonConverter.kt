/*
 * Recursively converts org.json values into plain Kotlin values. Objects become maps, arrays
 * become lists, JSONObject.NULL becomes null, a null object becomes an empty map, and other values
 * pass through unchanged.
 */
package ru.elsator

import org.json.JSONArray
import org.json.JSONObject

internal object JsonConverter {

    fun unwrapJson(o: Any?): Any? = when (o) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(o)
        is JSONArray -> (0 until o.length()).map { unwrapJson(o.get(it)) }
        else -> {o}
    }

    fun toMap(obj: JSONObject?): Map<String, Any?> = if (obj == null) emptyMap() else obj.keys().asSequence()
        .associateWith { key ->
            unwrapJson(obj[key])
        }
}
