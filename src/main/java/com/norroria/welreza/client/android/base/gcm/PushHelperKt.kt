/*
 * Intent and TaskStackBuilder extensions that store and read the push campaign name and the
 * opened-by-push flag under PushHelper's extra keys.
 */
@file:JvmName("PushHelperKt")

package com.norroria.welreza.client.android.base.gcm

import android.content.Intent
import androidx.core.app.TaskStackBuilder

fun Intent.putCampaignName(campaignName: String): Intent =
    putExtra(PushHelper.EXTRA_PUSH_CAMPAIGN_NAME, campaignName)

fun Intent.getCampaignName() = getStringExtra(PushHelper.EXTRA_PUSH_CAMPAIGN_NAME)

fun Intent.isOpenedByPush() = getBooleanExtra(PushHelper.EXTRA_IS_OPEN_BY_PUSH, false)

/**
 * Marks only the last intent in the stack, and an empty stack is returned unchanged.
 */
fun TaskStackBuilder.markOpenedByPush(): TaskStackBuilder {
    val size = intentCount
    if (size > 0) {
        val intent = editIntentAt(size - 1)
        intent?.putExtra(PushHelper.EXTRA_IS_OPEN_BY_PUSH, true)
    }
    return this
}
