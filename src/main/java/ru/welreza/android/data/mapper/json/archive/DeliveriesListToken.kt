/*
 * Captures the nested map type at runtime so Gson can deserialize into it despite type erasure.
 */
package ru.welreza.android.data.mapper.json.archive

import com.google.gson.reflect.TypeToken

internal class DeliveriesListToken : TypeToken<Map<String, Map<String, String>>>(
)
