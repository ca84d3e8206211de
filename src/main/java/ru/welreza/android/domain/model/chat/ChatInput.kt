package ru.welreza.android.domain.model.chat

/**
 * Either part may be empty: text is nullable and imageUrl may hold no entries.
 */
data class ChatInput(
    val text: String?,
    val imageUrl: List<String>
)
