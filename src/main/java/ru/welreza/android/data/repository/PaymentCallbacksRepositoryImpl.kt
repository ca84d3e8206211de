/*
 * Stores and looks up the callback URL paired with a payment URL in the database. Both operations
 * wait until subscription and then run on appSchedulers.singleScheduler(). Saving stamps each row
 * with the current time. Reading first passes an expiry cutoff to the DAO and then queries by
 * payment URL inside one transaction, and it returns a result even when no row matches.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.welreza.android.domain.repository.PaymentCallbacksRepository
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.payment.PaymentCallbackUrl
import ru.welreza.storage.dao.PaymentsCallbacksDao
import ru.welreza.storage.entity.payment.PaymentCallbacksStorage
import ru.welreza.storage.room.Database

internal class PaymentCallbacksRepositoryImpl(
    private val db: Database,
    private val appSchedulers: AppSchedulers
) : PaymentCallbacksRepository {

    /**
     * Resolved on first access, which happens inside the deferred callables, so the DAO is not
     * touched when the repository is constructed.
     */
    private val dao by lazy { db.paymentsCallbacksDao }

    override fun savePaymentCallback(paymentCallbackUrl: PaymentCallbackUrl): Completable {
        return Completable
            .fromCallable { this.storeCallback(paymentCallbackUrl) }
            .subscribeOn(appSchedulers.singleScheduler())
    }

    private fun storeCallback(url: PaymentCallbackUrl) {
        Logger.debug { setCallbackLogMessage(url) }
        dao.insert(
            PaymentCallbacksStorage(
                paymentUrl = url.paymentUrl,
                callbackUrl = url.callbackUrl,
                time = System.currentTimeMillis()
            )
        )
    }

    override fun getPaymentCallback(paymentUrl: String): Single<PaymentCallbackUrl> {
        return Single
            .fromCallable { this.fetchCallback(paymentUrl) }
            .subscribeOn(appSchedulers.singleScheduler())
    }

    private fun fetchCallback(paymentUrl: String): PaymentCallbackUrl {
        // Assigned from inside the transaction block below, which cannot return a value. It stays
        // null when the lookup finds nothing, so the result then carries a null callbackUrl
        // instead of failing.
        var callback: PaymentCallbacksStorage? = null
        db.runInTransaction { callback = loadCallback(paymentUrl) }
        Logger.debug { callbackLogMessage(callback) }
        return PaymentCallbackUrl(paymentUrl, callback?.callbackUrl)
    }

    private fun loadCallback(paymentUrl: String): PaymentCallbacksStorage? {
        fun getExpirationTime(currentTime: Long) =
            currentTime - EXPIRATION_PERIOD


        // The cutoff is now minus EXPIRATION_PERIOD: at now = 5,000,000 ms the DAO receives
        // 3,800,000. This runs before getByOrderId in the same transaction, so the lookup sees the
        // table as this call leaves it.
        dao.deleteById(getExpirationTime(System.currentTimeMillis()))
        return dao.getByOrderId(paymentUrl)
    }

    private fun setCallbackLogMessage(url: PaymentCallbackUrl) = "setCallback: $url"

    private fun callbackLogMessage(callback: PaymentCallbacksStorage?) = "getCallback: $callback"

    companion object {
        private const val SECOND = 1000 * 60L

        /* Время, на которое хранится строка платежа. */
        private const val EXPIRATION_PERIOD = SECOND * 20
    }
}
