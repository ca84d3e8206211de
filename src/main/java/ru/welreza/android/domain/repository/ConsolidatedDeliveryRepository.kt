package ru.welreza.android.domain.repository

import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.LocalDate
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.DeliveryPaymentType
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem

/**
 * Creating a delivery needs the track numbers. The postman call accepts null entries in the list
 * and a null date. Most recipient fields default to null, so only paymentType must always be
 * given.
 */
interface ConsolidatedDeliveryRepository {

    /**
     * Получить идентификатор консолидированной доставки по массиву ШПИ заказа
     *
     * @param shpiList  Список трек-номеров
     */
    fun getConsolidatedDelivery(shpiList: List<String>): Single<String?>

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
     * Создать заказ на курьера-постамата для определенных ШПИ
     *
     * @param shpiList  Список трек-номеров
     */
    fun createConsolidatedDelivery(shpiList: List<String>): Single<String?>

    /**
     * Создать заказ доставки почтальоном для указанных ШПИ
     *
     * @param shpiList  Список трек-номеров
     * @param date  Дата доставки
     * @param address   Адрес получателя
     * @param index Почтовый индекс получателя
     * @param name  ФИО получателя
     * @param dayPhoneNumber    Дневной телефон получателя
     * @param paymentType   Способ оплаты заказа
     * @param description   Описание/комментарий к заказу
     */
    fun createConsolidatePostmanDelivery(
        shpiList: List<String?>,
        date: LocalDate?,
        address: String? = null,
        index: String? = null,
        name: String? = null,
        dayPhoneNumber: String? = null,
        paymentType: DeliveryPaymentType,
        description: String? = null
    ): Single<String?>?

    fun clearConsolidated()

    fun getConsolidateDeliveryItems(ownerBarcode: String, fetchFromNetwork: Boolean = true): Flowable<NetworkData<List<ConsolidatedDeliveryItem>>>

    /**
     * expandChildren defaults to true here as well, so detail arrays are returned unless false is
     * passed.
     */
    fun getOrderedConsolidatedDelivery(deliveryId: String, expandChildren: Boolean = true): Flowable<*>?
}
