/*
 * Declares CommentAnalytics with one empty nested Target object only.
 */
package com.norroria.welreza.client.android.base.analytics

object CommentAnalytics {

    object Target
}
