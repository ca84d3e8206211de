/*
 * Two stories count as the same content when their image URL and viewed flag both match.
 */
@file:JvmName("StoriesAdapterKt")

package com.norroria.welreza.client.android.ui.stories

import com.norroria.welreza.client.android.ui.tracking.StoriesSectionPm

fun StoriesSectionPm.StoryData.isSameStory(other: StoriesSectionPm.StoryData): Boolean {
    return this.imageUrl == other.imageUrl && this.viewed == other.viewed
}
