/*
 * Holds a single id string from a chat network response.
 */
package ru.welreza.android.data.provider.api.entities.chat

import androidx.annotation.Keep

@Keep
class CreationResultNetwork(
        val id: String
)
