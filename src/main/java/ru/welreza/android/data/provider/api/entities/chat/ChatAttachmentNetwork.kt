/*
 * Holds a chat attachment's url and type; @Keep stops code shrinking from removing or renaming it.
 */
package ru.welreza.android.data.provider.api.entities.chat

import androidx.annotation.Keep

@Keep
class ChatAttachmentNetwork(
		val url: String,
		val type: String
)
