/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.norroria.welreza.client.android.base.analytics

object AboutBonusScreenAnalytics
