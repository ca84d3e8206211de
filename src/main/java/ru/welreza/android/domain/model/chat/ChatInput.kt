package ru.welreza.android.domain.model.chat

/**
 * Either part may be empty: text is nullable and imageUrls may hold no entries.
 */
data class ChatInput(
    val text: String?,
    val imageUrls: List<String>
)
