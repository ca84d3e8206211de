/*
 * Supplies the channel list for Android O and later, where notifications need a channel; it
 * returns one main channel with high importance, with its name and description given as string
 * resource ids.
 */
package com.norroria.welreza.client.android.base.notification.channel

import android.annotation.TargetApi
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.os.Build

import com.norroria.welreza.client.android.R

import javax.inject.Singleton

import ru.welreza.feature.notification.NotificationChannelHelper
import ru.welreza.feature.notification.channel.NotificationChannelInfo

@Singleton
@TargetApi(Build.VERSION_CODES.O)
class NotificationChannelHelperOreo : NotificationChannelHelper {
    override fun getChannels(): List<NotificationChannelInfo> = mutableListOf<NotificationChannelInfo>().apply {
        add(createChannel("com.norroria.welreza.client.android.NOTIFICATION_CHANNEL_MAIN_ID"))
    }

    /**
     * Only the main channel id is known here; any other id throws IllegalArgumentException, so
     * each id added in getChannels needs its own branch.
     */
    private fun createChannel(channelId: String) = when (channelId) {
        "com.norroria.welreza.client.android.NOTIFICATION_CHANNEL_MAIN_ID" -> NotificationChannelInfo(
            channelId,
            R.string.notification_channel_main_name,
            R.string.notification_channel_main_description,

            IMPORTANCE_HIGH
        )
        else -> throw IllegalArgumentException("Can not find notification channel id $channelId")
    }
}
