package com.norroria.welreza.client.android.base.analytics

/**
 * Аналитика экрана активации бонусов.
 */
object BonusActivationScreenAnalytics {

    /**
     * Target declares no members here, so it only supplies a name.
     */
    object Target
}
