/*
 * Caches consolidated delivery items per owner barcode, and ordered items per order id, in Room
 * via NetworkBoundResource. The caller's fetchFromNetwork flag alone decides whether the network
 * is asked. Price, schedule and order creation go straight to the postman API without caching.
 * Each save step clears the rows under its key and writes the freshly mapped ones inside a single
 * transaction, so the cache for that key follows the latest response. clearConsolidated drops
 * every cached row.
 */
package ru.welreza.android.data.repository

import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import org.joda.time.LocalDate
import ru.welreza.android.data.provider.api.ConsolidatedDeliveriesApi
import ru.welreza.android.data.provider.api.entities.deliveries.ConsolidatedDeliveryNetwork
import ru.welreza.android.data.provider.api.entities.deliveries.ConsolidatedShortInfoItemNetwork
import ru.welreza.android.domain.repository.ConsolidatedDeliveryRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem
import ru.welreza.storage.room.Database

class ConsolidatedDeliveryRepositoryImpl(private val api: ConsolidatedDeliveriesApi,
                                         private val db: Database,
                                         private val appSchedulers: AppSchedulers
) : ConsolidatedDeliveryRepository {

    override fun getConsolidateDeliveryItems(ownerBarcode: String, fetchFromNetwork: Boolean) : Flowable<NetworkData<List<ConsolidatedDeliveryItem>>> {
        return object : NetworkBoundResource<List<ConsolidatedDeliveryItem>, List<ConsolidatedDeliveryNetwork>>(appSchedulers) {
            /**
             * Reads only rows stored under this owner barcode, which saveItems stamps onto each
             * mapped item.
             */
            override fun loadFromDb() = db.consolidatedDeliveriesDao.getByOwner(ownerBarcode)

            /**
             * The cached list is not inspected; the decision rests entirely on the caller's flag.
             */
            override fun shouldFetch(data: List<ConsolidatedDeliveryItem>?) = fetchFromNetwork

            override fun createCall() = api.getPostmanItems(ownerBarcode)

            override fun saveCallResult(item: List<ConsolidatedDeliveryNetwork>) {
                db.runInTransaction { saveItems(this@ConsolidatedDeliveryRepositoryImpl, item) }
            }

            /**
             * Network items carry no owner, so ownerBarcode is copied into each row. Deleting
             * first removes items the response no longer lists, and the transaction makes both
             * steps commit together.
             */
            private fun saveItems(repositoryImpl: ConsolidatedDeliveryRepositoryImpl, item: List<ConsolidatedDeliveryNetwork>) {
                repositoryImpl.db.consolidatedDeliveriesDao.deleteByOwner(ownerBarcode)
                repositoryImpl.db.consolidatedDeliveriesDao.insertAll(item.map {
                        ConsolidatedDeliveryItem(ownerBarcode, it.barcode, it.title, it.weight, it.endStorageDate)
                })
            }
        }.observe()
    }

    override fun getOrderedConsolidatedDelivery(omsOrderId: String, fetchFromNetwork: Boolean): Flowable<NetworkData<List<ConsolidatedDeliveryOrderedItem>>> =
            object : NetworkBoundResource<List<ConsolidatedDeliveryOrderedItem>, List<ConsolidatedShortInfoItemNetwork>>(appSchedulers) {
                override fun loadFromDb() = db.consolidatedDeliveriesDao.getByPackageId(omsOrderId)

                override fun shouldFetch(data: List<ConsolidatedDeliveryOrderedItem>?) = fetchFromNetwork

                override fun createCall() = api.getPostmanShortInfo(omsOrderId)

                override fun saveCallResult(item: List<ConsolidatedShortInfoItemNetwork>) {
                    db.runInTransaction { saveItems(this@ConsolidatedDeliveryRepositoryImpl, item) }
                }

                // Rows for this order are deleted and the response is upserted with omsOrderId
                // attached, so an empty response leaves nothing cached for the order.
                private fun saveItems(repositoryImpl: ConsolidatedDeliveryRepositoryImpl, item: List<ConsolidatedShortInfoItemNetwork>) {
                    repositoryImpl.db.consolidatedDeliveriesDao.deleteById(omsOrderId)
                    repositoryImpl.db.consolidatedDeliveriesDao.upsertAll(item.map {
                        ConsolidatedDeliveryOrderedItem(it.barcode, it.title, omsOrderId)
                    })
                }
            }.observe()

    override fun clearConsolidated() = db.consolidatedDeliveriesDao.deleteAll()

    /**
     * Returns the raw postman items call as a Flowable with no mapping or caching. deliveryId is
     * passed in the position where getConsolidateDeliveryItems passes the owner barcode.
     */
    override fun getConsolidateDeliveryPostmanItems(deliveryId: String, expandChildren: Boolean): Flowable<*> =
            api.getPostmanItems(deliveryId).toFlowable()

    /**
     * Passes the barcode list to the API unchanged and returns its price Single, uncached.
     */
    override fun getConsolidatedDeliveryPrice(barcodesList: List<String>): Single<BigDecimal> {
        return api.getPostmanCost(barcodesList)
    }

    override fun getConsolidatedDelivery(rpoIdList: List<String>): Single<DeliverySchedule> {
        return api.getPostmanSchedule(rpoIdList)
    }

    override fun createConsolidatePostmanDelivery(
            barcodes: List<String>,
            deliveryDate: LocalDate,
            gate: String?,
            stage: String?,
            comment: String?,
            paymentType: DeliveryPaymentType,
            cardUid: String?
    ): Single<DeliveryOrder> {
        // The barcodes are copied into a new ArrayList, the creation time is taken as the current
        // moment via Date(), and the fifth argument is always null.
        return api.createPostmanDelivery(ArrayList(barcodes), Date(), deliveryDate, gate, null, stage, comment, paymentType, cardUid)
    }

}
