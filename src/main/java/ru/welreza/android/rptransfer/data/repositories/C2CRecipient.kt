package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

/**
 * Получатель перевода.
 */
@Keep
data class C2CRecipient(
    /**
     * Полное наименование получателя.
     */
    val fullName: String,

    /**
     * Имя получателя.
     */
    val firstName: String,

    /**
     * Фамилия получателя.
     */
    val lastName: String,

    /**
     * Отчество получателя.
     */
    val middleName: String,

    /**
     * Номер телефона получателя.
     */
    val mobilePhone: MobilePhone?
)
