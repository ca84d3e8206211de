/*
 * Answers whether feedback is available for a given Date moment.
 */
package ru.welreza.android.domain.helper

import java.util.Date

interface PostOfficeFeedbackHelper {
    fun isFeedbackAvailable(time: Date): Boolean
}
