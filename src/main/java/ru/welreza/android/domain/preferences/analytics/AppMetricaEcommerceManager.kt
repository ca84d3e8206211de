/*
 * Declares e-commerce reports built from AppMetricaEcommerceProductData: checkout steps, and
 * product impressions, removals and named actions, where the last three also take the product's
 * position in its list.
 */
package ru.welreza.android.domain.preferences.analytics

import ru.welreza.entities.analytics.AppMetricaEcommerceProductData

interface AppMetricaEcommerceManager {

    fun reportCheckoutStep(data: AppMetricaEcommerceProductData, step: String)

    fun reportProductImpression(data: AppMetricaEcommerceProductData, listPosition: Int)

    fun reportProductRemoved(data: AppMetricaEcommerceProductData, listPosition: Int)

    fun reportProductAction(
        data: AppMetricaEcommerceProductData,
        listPosition: Int,
        actionName: String
    )
}
