/*
 * One auto-fill field: a nullable identifier with an optional value that defaults to null.
 */
package ru.welreza.android.data.provider.api.entities.ud

import androidx.annotation.Keep

@Keep
class FieldNetwork(
    val identifier: String?,
    val value: String? = null
)
