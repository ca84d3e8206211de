/*
 * Decides whether feedback can still be given for a post office delivery.
 */
package com.norroria.welreza.client.android.base.helper

import java.util.Date

import javax.inject.Singleton

import org.joda.time.DateTime

import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper

@Singleton
class PostOfficeFeedbackHelperImpl: PostOfficeFeedbackHelper {
    override fun isFeedbackAvailable(deliveredDate: Date): Boolean {
        deliveredDate?.let {
            // Open until one day after delivery: delivered at 10:00 yesterday, it closes at 10:00
            // today.
            return DateTime(it.time).plusDays(1).isAfterNow
        }
        return false
    }
}
