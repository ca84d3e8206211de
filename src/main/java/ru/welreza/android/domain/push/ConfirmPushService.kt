package ru.welreza.android.domain.push

/**
 * Returns no value, so callers get no result to wait on.
 */
interface ConfirmPushService {

    /**
     * Подтвердить токен устройства на сервере.
     * @param pushToken PUSH токен устройства
     * @param uuid уникальный идентификатор устройства
     * @param pushType тип сервиса доставки сообщений
     * @param userName имя пользователя
     */
    fun confirmPush(pushToken: String, uuid: String, pushType: String, userName: String)
}
