/*
 * Turns the network result of creating a chat into ChatCreationResultEntity. Only the id is
 * carried over; no other field of CreationResultNetwork is read.
 */
package ru.welreza.android.data.provider.api.entities.mapper.chat

import javax.inject.Singleton
import ru.welreza.android.data.provider.api.entities.chat.CreationResultNetwork
import ru.welreza.android.domain.model.Mapper
import ru.welreza.android.domain.model.chat.ChatCreationResultEntity

@Singleton
class ChatCreationResultMapper : Mapper<CreationResultNetwork, ChatCreationResultEntity>() {

    override fun map(from: CreationResultNetwork): ChatCreationResultEntity =
        ChatCreationResultEntity(
            from.id
        )
}
