package ru.welreza.android.rptransfer.data

/**
 * Базовый класс для всех ответов.
 */
open class BaseResponse(
    val errorCode: Int? = null,
    val errorTitle: String? = null,
    val errorString: String? = null
)
