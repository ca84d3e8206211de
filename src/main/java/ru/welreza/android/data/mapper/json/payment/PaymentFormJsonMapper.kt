/*
 * Binds the generic JsonMapper to PaymentFormNetwork by handing its class object to the base
 * constructor.
 */
package ru.welreza.android.data.mapper.json.payment

import javax.inject.Singleton

import ru.welreza.android.data.mapper.json.JsonMapper
import ru.welreza.android.data.provider.api.entities.payment.PaymentFormNetwork

@Singleton
class PaymentFormJsonMapper : JsonMapper<PaymentFormNetwork>(PaymentFormNetwork::class.java)
