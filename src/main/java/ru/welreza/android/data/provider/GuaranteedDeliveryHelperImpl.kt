package ru.welreza.android.data.provider

import android.content.Context

import javax.net.ssl.SSLContext

import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper
import ru.welreza.guaranteeddelivery.GuaranteedDelivery
import ru.welreza.guaranteeddelivery.contract.ConnectionSettings
import ru.welreza.guaranteeddelivery.contract.RestMethodType

class GuaranteedDeliveryHelperImpl(
    private val context: Context,
    private val headersProvider: () -> Map<String, String>?,
    private val sslContext: SSLContext,
    private val endpointToSend: String
) : GuaranteedDeliveryHelper {
    /**
     * Each call builds a new GuaranteedDelivery; headersProvider is handed over as a function, not
     * evaluated here.
     */
    private fun createDelivery() = GuaranteedDelivery(
        context = context,
        sslContext = sslContext,
        headersProvider = headersProvider
    )

    override fun enqueueDelivery(payloadToSend: Map<String, String>) {
        val guaranteedDelivery = createDelivery()
        // Plain concatenation adds no separator, so "base/" gives "base/web.view".
        guaranteedDelivery.sendMessage(
            payloadToSend,
            ConnectionSettings(
                connectionType = RestMethodType.POST,
                endpoint = endpointToSend + "web.view",
                postHeader = "application/x-www-form-urlencoded; charset=UTF-8",
            )
        )
    }

    override fun flushDeliveries() {
        val guaranteedDelivery = createDelivery()
        // Runs on a newly created instance rather than a kept one.
        guaranteedDelivery.clearQueue()
    }
}
