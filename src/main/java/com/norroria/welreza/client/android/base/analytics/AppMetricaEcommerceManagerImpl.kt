/*
 * Turns a product record into AppMetrica e-commerce events and hands each event to the
 * AnalyticsManager. Every public method shares the private builders: a product carries name,
 * category, both prices and a payload map; a cart item pairs that product with its actual price
 * and a quantity. Order events hold a single cart item, while the screen event attaches the
 * product to a screen named by the location.
 */
package com.norroria.welreza.client.android.base.analytics

import android.app.Application
import com.norroria.welreza.client.android.di.PresentationOtherDependencies
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import io.appmetrica.analytics.ecommerce.ECommerceScreen
import java.math.BigDecimal
import javax.inject.Singleton
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager
import ru.welreza.entities.analytics.AppMetricaEcommerceProductData

@Singleton
class AppMetricaEcommerceManagerImpl(
    private val mContext: Application,
    private val analyticsManager: AnalyticsManager,
) : AppMetricaEcommerceManager {

    /**
     * Sends a purchase event whose order holds exactly one cart item, built from productData and
     * productQuantity and keyed by identifier.
     */
    override fun reportProductAction(
        productData: AppMetricaEcommerceProductData,
        productQuantity: Int,
        identifier: String,
    ) {
        analyticsManager.reportECommerceEvent(
            ECommerceEvent.purchaseEvent(
                ECommerceOrder(identifier, listOf(createCartItem(productData, productQuantity)))
            )
        )
    }

    /**
     * Sends an add-cart-item event for one cart item built from the product and quantity.
     */
    override fun reportProductImpression(
        productData: AppMetricaEcommerceProductData,
        productQuantity: Int,
    ) {
        analyticsManager.reportECommerceEvent(
            ECommerceEvent.addCartItemEvent(createCartItem(productData, productQuantity))
        )
    }

    /**
     * Sends a show-product-card event; location becomes the screen name, and no quantity is
     * involved.
     */
    override fun reportCheckoutStep(
        productData: AppMetricaEcommerceProductData,
        location: String,
    ) {
        analyticsManager.reportECommerceEvent(
            ECommerceEvent.showProductCardEvent(
                createProduct(productData),
                ECommerceScreen().apply {
                    setName(location)
                }
            )
        )
    }

    override fun reportProductRemoved(
        productData: AppMetricaEcommerceProductData,
        productQuantity: Int,
    ) {
        analyticsManager.reportECommerceEvent(
            ECommerceEvent.removeCartItemEvent(createCartItem(productData, productQuantity))
        )
    }

    private fun createCartItem(
        productData: AppMetricaEcommerceProductData,
        productQuantity: Int,
    ): ECommerceCartItem {
        // The quantity converts exactly, so 3 becomes BigDecimal 3; the line price is the actual
        // price.
        return ECommerceCartItem(
            createProduct(productData),
            createPrice(productData.itemActualPrice),
            BigDecimal.valueOf(productQuantity.toLong())
        )
    }

    /**
     * Going through toString keeps the short form Double prints, so 99.9 stays 99.9 rather than
     * 99.900000000000005684...; currency is always RUB.
     */
    private fun createPrice(price: Double): ECommercePrice {
        return ECommercePrice(
            ECommerceAmount(BigDecimal(price.toString()), "RUB")
        )
    }

    private fun createProduct(productData: AppMetricaEcommerceProductData): ECommerceProduct {
        return ECommerceProduct(productData.itemSku).apply {
            setName(productData.itemName)
            // The category path is sent as a one-element list.
            setCategoriesPath(listOf(productData.itemCategoriesPath))
            setOriginalPrice(createPrice(productData.itemOriginalPrice))
            setActualPrice(createPrice(productData.itemActualPrice))
            setPayload(buildPayload(productData))
        }
    }

    /**
     * Type and Variant are always keys, possibly with null values. The four yes/no flags appear
     * only when itemAdditionalServices is set, and maci only when user info has analyticInfo. The
     * Application must implement PresentationOtherDependencies, or the cast throws
     * ClassCastException.
     */
    private fun buildPayload(productData: AppMetricaEcommerceProductData): Map<String, String?> {
        return mutableMapOf<String, String?>(
            "Type" to productData.itemType,
            "Variant" to productData.itemVariant,
        ).apply {
            productData.itemAdditionalServices?.let {
                this["valuable"] = if (it.hasParcelValue) "yes" else "no"
                this["inventory"] = if (it.hasEnclose) "yes" else "no"
                this["COD"] = if (it.hasCashOnDelivery) "yes" else "no"
                this["carefully"] = if (it.hasLabelOfCaution) "yes" else "no"
            }
            (mContext as PresentationOtherDependencies).getUserInfo()?.analyticInfo
                ?.let { this["maci"] = it.userAppMetricaToken }
        }
    }

    companion object {
    }
}
