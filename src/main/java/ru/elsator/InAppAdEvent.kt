package ru.elsator

/**
 * Событие для аналитики рекламы, происходящее внутри приложения
 * (загрузка, показ, клик).
 *
 * Формирует стандартные параметры аналитики и опциональный
 * параметр [Params.PAY_TYPE] при наличии типа оплаты.
 *
 * @param action Действие события (load, show или click)
 * @param adType Тип рекламы
 * @param priority Приоритет рекламы
 * @param mediator Источник рекламы
 * @param info Название рекламы
 * @param id Идентификатор рекламы
 * @param paymentType Тип оплаты, если применимо
 */
internal class InAppAdEvent(
    action: String,
    adType: String,
    priority: Int,
    mediator: String,
    info: String,
    id: String,
    paymentType: String?
) : BaseEvent("ad-$action-in_app", parameters(action, adType, priority, mediator, info, id, paymentType)) {

    /**
     * Keys of the parameter map. CD1 carries the priority.
     */
    internal object Params {
        const val CATEGORY = "EventCategory"
        const val ACTION = "EventAction"
        const val LABEL = "EventLabel"
        const val CONTENT = "EventContent"
        const val CONTEXT = "EventContext"
        const val AD_NAME = "BannerName"
        const val AD_ID = "BannerId"
        const val PRIORITY = "CD1"
        const val PAY_TYPE = "PaymentType"
    }

    internal companion object {
        private const val CATEGORY_NAME = "ad"
        private const val IN_APP_NAME = "in_app"
        /**
         * Every event has category "ad" and label "in_app", and the event name follows the same
         * pattern, for example ad-click-in_app. PaymentType is included only when non-null.
         */
        private fun parameters(
            action: String,
            type: String,
            priority: Int,
            source: String,
            adName: String,
            adId: String,
            payType: String?
        ) = buildMap {
            put(Params.CATEGORY, CATEGORY_NAME)
            put(Params.ACTION, action)
            put(Params.LABEL, IN_APP_NAME)
            put(Params.CONTENT, type)
            put(Params.CONTEXT, source)
            put(Params.AD_NAME, adName)
            put(Params.AD_ID, adId)
            // Priority is sent as text, for example 3 becomes "3".
            put(Params.PRIORITY, priority.toString())
            if (payType != null)
            put(Params.PAY_TYPE, payType)
        }
    }
}
