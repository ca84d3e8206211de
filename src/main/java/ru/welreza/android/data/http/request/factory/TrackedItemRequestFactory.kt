package ru.welreza.android.data.http.request.factory

import javax.inject.Singleton
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper

/**
 * Фабрика запросов для получения информации по отслеживаемым отправлениям
 */
@Singleton
class TrackedItemRequestFactory(
    private val mRequestFactoryHelper: MobileApiRequestFactoryHelper,
    private val mAuthRequestHelper: AuthRequestHelper
) {

    /**
     * Формирует запрос трекинга.
     *
     * @param barcode   Идентификатор отправления
     * @param itemName  Имя отправления
     * @param authToken Токен авторизации
     * @param fcmToken  FCM-токен
     */
    fun createTrackItemRequest(
        barcode: String,
        itemName: String?,
        authToken: String?,
        fcmToken: String?
    ): Request {
        // Create and update set auth through applyHeaders with caller-supplied tokens instead of
        // addAuthHeaders.
        val request = createCreateItemRequest(barcode, itemName)
        // A null authToken is replaced by an empty string, while fcmToken is passed on as is, null
        // included.
        mAuthRequestHelper.applyHeaders(request, authToken ?: "", fcmToken)
        return request
    }

    /**
     * Формирует запрос на добавление посылок к треккингу.
     *
     * @param itemName Имя добавляемой посылки
     * @param barcode  Штрихкод добавляемой посылки
     * @return Запрос на добавление посылки
     */
    private fun createCreateItemRequest(barcode: String?, itemName: String?): Request {
        // This helper sets no auth headers. Callers add them after it returns.
        val request = mRequestFactoryHelper.createPostRequest("track.item.create")
        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)
        // Формирование текущей даты
        mRequestFactoryHelper.addCurrentDateTime(request)
        // Формирование штрихкода посылки
        mRequestFactoryHelper.addParam(request, "rpoId", barcode)
        // Формирование названия посылки
        mRequestFactoryHelper.addParam(request, "itemName", itemName)
        return request
    }

    /**
     * Формирует запрос на обновление посылки.
     *
     * @param barcode  Уникальный идентификатор
     * @param itemName Новое имя посылки
     */
    private fun createUpdateItemRequest(barcode: String?, itemName: String?): Request {
        val request = mRequestFactoryHelper.createPostRequest("track.item.update")
        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)
        // Формирование текущей даты
        mRequestFactoryHelper.addCurrentDateTime(request)
        // barcode is nullable in this signature, but the only shown caller passes a non-null
        // String.
        mRequestFactoryHelper.addParam(request, "rpoId", barcode)
        mRequestFactoryHelper.addParam(request, "itemName", itemName)
        return request
    }

    /**
     * Формирует запрос на обновления посылки с включением ключа авторизации.
     *
     * @param barcode   Уникальный идентификатор
     * @param itemName  Новое имя посылки
     * @param authToken Токен авторизации
     * @param fcmToken  FCM-токен
     */
    fun createUpdateTrackItemRequest(
        barcode: String,
        itemName: String?,
        authToken: String?,
        fcmToken: String?
    ): Request {
        val request = createUpdateItemRequest(barcode, itemName)
        mAuthRequestHelper.applyHeaders(request, authToken ?: "", fcmToken)
        return request
    }

    /**
     * Формирует запрос на удаление посылок к треккингу.
     *
     * @param barcodes  Штрихкоды удаляемых посылок
     * @param authToken Токен авторизации
     * @param fcmToken  FCM-токен
     * @return Запрос на удаление посылок
     */
    fun createDeleteItemsRequest(
        barcodes: Iterable<String>,
        authToken: String?,
        fcmToken: String?
    ): Request {
        // Deletion is a GET. Auth is applied from the explicit tokens before the version header
        // and date-time parameter.
        val request = mRequestFactoryHelper.createGetRequest("track.items.delete")
        mAuthRequestHelper.applyHeaders(request, authToken ?: "", fcmToken)
        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)
        // Формирование параметра с текущей датой и временем
        mRequestFactoryHelper.addCurrentDateTimeParam(request)
        // Формирование параметра со списком удаляемых отправлений по штрихкоду
        for (barcode in barcodes) {
            // Called once per barcode with the same key rpoId[]. For example, ["A", "B"] gives two
            // rpoId[] entries, and an empty iterable adds none.
            mRequestFactoryHelper.addOptionalParam(request, "rpoId[]", barcode)
        }
        return request
    }

    /**
     * Формирует запрос на получение списка e-payment для посылки
     */
    fun createEzpItemRequest(itemId: String): Request {
        // Формирование базового GET запроса
        val request = mRequestFactoryHelper.createGetRequest("track.item.ezp")

        // Формирование заголовков авторизации
        mAuthRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)

        // itemId is sent under the name rpoId.
        mRequestFactoryHelper.addOptionalParam(request, "rpoId", itemId)

        return request
    }

    /**
     * Формирует запрос на получение списка событий отслеживаемой посылки
     */
    fun createTrackItemDetailsRequest(barcode: String, triggeredByUser: Boolean): Request {
        // Формирование базового GET запроса
        val request = mRequestFactoryHelper.createGetRequest("track.item.get")

        // Формирование заголовков авторизации
        mAuthRequestHelper.addAuthHeaders(request)

        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)

        // Формирование параметра с текущей датой и временем
        mRequestFactoryHelper.addCurrentDateTimeParam(request)

        // Формирование параметра с внешним идентификатором отправления
        mRequestFactoryHelper.addOptionalParam(request, "rpoId", barcode)

        // triggeredByUser is non-null, so both true and false are passed.
        mRequestFactoryHelper.addOptionalParam(request, "triggeredByUser", triggeredByUser)

        return request
    }

    /**
     * currentDateTime comes from the caller as a ready string instead of addCurrentDateTimeParam.
     * complexCode is required, and the coordinates are optional.
     */
    fun createGroupExRequest(
        currentDateTime: String,
        complexCode: String,
        latitude: Double?,
        longitude: Double?): Request {
        val request = mRequestFactoryHelper.createGetRequest("track.group.ex.get")
        mAuthRequestHelper.addAuthHeaders(request)
        // Формирование заголовка с версией API
        mRequestFactoryHelper.addApiVersionHeader(request)
        mRequestFactoryHelper.addRequiredParam(request, "currentDateTime", currentDateTime)
        mRequestFactoryHelper.addRequiredParam(request, "complexCode", complexCode)
        // latitude and longitude are added independently, so one can be sent without the other.
        mRequestFactoryHelper.addOptionalParam(request, "latitude", latitude)
        mRequestFactoryHelper.addOptionalParam(request, "longitude", longitude)

        return request
    }

}
