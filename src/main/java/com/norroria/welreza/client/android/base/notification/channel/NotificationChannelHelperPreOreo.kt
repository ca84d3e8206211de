/*
 * Reports no notification channels, since Android versions before O have no channel API.
 */
package com.norroria.welreza.client.android.base.notification.channel

import ru.welreza.feature.notification.NotificationChannelHelper
import ru.welreza.feature.notification.channel.NotificationChannelInfo

class NotificationChannelHelperPreOreo : NotificationChannelHelper {
    override fun getChannels(): List<NotificationChannelInfo> = emptyList()
}
