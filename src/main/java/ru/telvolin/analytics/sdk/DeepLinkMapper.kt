/*
 * Maps an internal deep link payload to the public success result, field for field.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult

internal fun DeepLinkPayload.mapToSuccess(): DeepLinkResult.Success =
    DeepLinkResult.Success(
        location = location,
        segmentParams = params,
    )
