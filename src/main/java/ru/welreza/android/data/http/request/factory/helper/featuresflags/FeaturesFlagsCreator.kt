/*
 * Computes the client-description header pairs once, at construction: a feature bitmask and the
 * push provider name. getFlags returns the map filled in init, so later changes to the enabled
 * features are not reflected.
 */
package ru.welreza.android.data.http.request.factory.helper.featuresflags

import java.math.BigInteger
import ru.welreza.android.domain.featureflags.FeatureFlagsController
import ru.welreza.entities.deviceregistration.PushProviderType

class FeaturesFlagsCreator(
    private val pushProviderType: PushProviderType,
    private val featureFlagsController: FeatureFlagsController
) {
    private val flagsMap: MutableMap<String, String> = mutableMapOf()

    init {
        flagsMap[HEADER_NAME_API_FEATURES] =
            buildFeaturesBitmask(featureFlagsController.enabledFeatures)
        flagsMap[Companion.HEADER_NAME_API_CLIENT] = pushProviderType.name
    }

    // Hex bitmask of the enabled features, suffixed with "H"
    private fun buildFeaturesBitmask(features: Set<FeatureFlagsController.ApiFeature>): String {
        // Each enabled feature sets the bit at its bitOrder; for example, bitOrders 0 and 4 give
        // binary 10001, rendered as "11H".
        var bitmask = BigInteger.ZERO
        features.forEach { feature ->
            bitmask = bitmask.setBit(feature.bitOrder)
        }
        return "${bitmask.toString(16)}H"
    }

    companion object {
        private const val HEADER_NAME_API_FEATURES = "MobileApiFeatures"
        private const val HEADER_NAME_API_CLIENT = "MobileApiClient"
    }

    fun getFlags(): Map<String, String> = flagsMap
}
