/*
 * Dagger module that adds the channels from NotificationChannelHelper to a set multibinding.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import ru.welreza.feature.notification.NotificationChannelHelper

@Module
class NotificationChannelModule {

    /**
     * With IntoSet, the whole value of getChannels becomes one set element and is not spread into
     * the set.
     */
    @Provides
    @IntoSet
    fun provideNotificationChannels(channelHelper: NotificationChannelHelper) =
        channelHelper.getChannels()
}
