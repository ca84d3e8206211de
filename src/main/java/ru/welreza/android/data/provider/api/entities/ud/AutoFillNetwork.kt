/*
 * Network model for auto-fill data: a nullable list of fields.
 */
package ru.welreza.android.data.provider.api.entities.ud

import androidx.annotation.Keep

@Keep
class AutoFillNetwork(
    val fields: List<FieldNetwork>?
)
