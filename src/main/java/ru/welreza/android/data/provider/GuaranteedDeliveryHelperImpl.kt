/*
 * Implements GuaranteedDeliveryHelper over the GuaranteedDelivery library: enqueueDelivery
 * converts a map into string pairs and sends them through sendMessage as a form-encoded POST to
 * baseUrl plus "web.view", and flushDeliveries calls clearQueue. No GuaranteedDelivery is kept
 * between calls; each method builds a fresh one from the same context, SSL context and header
 * source.
 */
package ru.welreza.android.data.provider

import android.content.Context

import javax.net.ssl.SSLContext

import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper
import ru.welreza.guaranteeddelivery.GuaranteedDelivery
import ru.welreza.guaranteeddelivery.contract.ConnectionSettings
import ru.welreza.guaranteeddelivery.contract.RestMethodType

class GuaranteedDeliveryHelperImpl(
    private val context: Context,
    private val headersGetter: () -> Map<String, String>?,
    private val sslContext: SSLContext,
    private val baseUrl: String
) : GuaranteedDeliveryHelper {
    /**
     * Each call builds a new GuaranteedDelivery; headersGetter is handed over as a function, not
     * evaluated here (no headers yet give an empty map).
     */
    private fun createDelivery() = GuaranteedDelivery(
        context = context,
        sslContext = sslContext,
        headersProvider = { headersGetter() ?: emptyMap() }
    )

    override fun enqueueDelivery(payloadToSend: Map<*, *>) {
        val guaranteedDelivery = createDelivery()
        // Keys and values go through toString, so a null value is sent as the text "null", and
        // keys that stringify alike keep only the last entry; baseUrl needs its own trailing
        // slash.
        guaranteedDelivery.sendMessage(
            payloadToSend.entries.associate { it.key.toString() to it.value.toString() },
            ConnectionSettings(
                methodType = RestMethodType.POST,
                url = baseUrl + "web.view",
                bodyContentType = "application/x-www-form-urlencoded; charset=UTF-8",
            )
        )
    }

    override fun flushDeliveries() {
        val guaranteedDelivery = createDelivery()
        guaranteedDelivery.clearQueue()
    }
}
