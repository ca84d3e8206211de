package ru.welreza.android.domain.model.chat

/** What the chat server answers to a created chat or sent message: the new record's id. */
class ChatCreationResultEntity(val id: String)
