/*
 * Handles an intent on the IntentService worker thread by requesting the tariff whose code is in
 * extra_barcode; the result is discarded.
 */
package com.norroria.welreza.client.android.base.payment

import android.app.IntentService
import android.content.Intent

import com.norroria.welreza.client.android.di.component.getPresentationComponent

import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.logger.Logger

class PaymentCanceledService : IntentService("PaymentCanceled") {

    lateinit var tariffRepository: TariffRepository

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before any onHandleIntent call, so the repository is set before it is
        // used.
        tariffRepository = applicationContext.getPresentationComponent().tariffRepository()
    }

    override fun onHandleIntent(intent: Intent?) {
        Logger.debug { "PaymentCanceledService started" }

        // A null intent or a missing barcode ends after the debug log.
        if (intent != null) {
            val barcode = intent.getStringExtra("extra_barcode")
            if (barcode != null) {
                // Errors are ignored
                tariffRepository.getTariffByCode(barcode).doOnError {
                }.subscribe()
            }
        }
    }

}
