package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.LocalDate
import java.math.BigDecimal
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.DeliveryOrder
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryOrderedItem

/**
 * Creating a delivery needs the track numbers. The postman call accepts null entries in the list
 * and a null date. Most recipient fields default to null, so only paymentType must always be
 * given.
 */
interface ConsolidatedDeliveryRepository {

    /**
     * Получить расписание доставки почтальоном по массиву ШПИ заказа
     *
     * @param shpiList  Список трек-номеров
     */
    fun getConsolidatedDelivery(shpiList: List<String>): Single<DeliverySchedule>

    /**
     * Получить информацию о доставке по идентификатору консолидированной доставки
     *
     * @param deliveryId    Идентификатор консолидированной доставки
     * @param expandChildren    Параметр запроса, отвечающий за отображение записей в ответе методе
     * в виде массива детали в случае true или массива данных отправлений при false
     */
    fun getConsolidateDeliveryPostmanItems(
        deliveryId: String,
        expandChildren: Boolean = true
    ): Flowable<*>?

    /**
     * Получить стоимость доставки почтальоном для определенных ШПИ
     *
     * @param shpiList  Список трек-номеров
     */
    fun getConsolidatedDeliveryPrice(shpiList: List<String>): Single<BigDecimal>

    /**
     * Создать заказ доставки почтальоном для указанных ШПИ
     *
     * @param shpiList  Список трек-номеров
     * @param date  Дата доставки
     * @param gate  Подъезд
     * @param stage Этаж
     * @param comment   Комментарий к заказу
     * @param paymentType   Способ оплаты заказа
     * @param cardUid   Карта для оплаты, если выбрана
     */
    fun createConsolidatePostmanDelivery(
        shpiList: List<String>,
        date: LocalDate,
        gate: String?,
        stage: String?,
        comment: String?,
        paymentType: DeliveryPaymentType,
        cardUid: String?
    ): Single<DeliveryOrder>

    fun clearConsolidated()

    fun getConsolidateDeliveryItems(ownerBarcode: String, fetchFromNetwork: Boolean = true): Flowable<NetworkData<List<ConsolidatedDeliveryItem>>>

    /**
     * expandChildren defaults to true here as well, so detail arrays are returned unless false is
     * passed.
     */
    fun getOrderedConsolidatedDelivery(deliveryId: String, expandChildren: Boolean = true): Flowable<NetworkData<List<ConsolidatedDeliveryOrderedItem>>>
}
