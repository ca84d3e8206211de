/*
 * Contract that supplies channel descriptions; its empty companion object can carry extension
 * members.
 */
package ru.welreza.feature.notification

import ru.welreza.feature.notification.channel.NotificationChannelInfo

interface NotificationChannelHelper {

    fun getChannels(): List<NotificationChannelInfo>

    companion object
}
