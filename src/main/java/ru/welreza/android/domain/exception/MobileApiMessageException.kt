package ru.welreza.android.domain.exception

import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Осуществляет доступ к основным полям ошибки из [MobileApiException].
 * @param errorCode код ошибки
 * @param desc Описание ошибки
 * @param title Заголовок описания ошибки
 * @param message Тело описания ошибки
 */
class MobileApiMessageException(
    private val errorCode: Int,
    private val desc: String,
    val title: String,
    override val message: String
) : MobileApiException(errorCode, desc)
