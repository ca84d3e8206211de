package ru.welreza.storage.entity.payment

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Объект - колбэк для возврата во внешнее приложение после оплаты бескассовой корзины посылок
 * @param paymentUrl ссылка для оплаты
 * @param callbackUrl ссылка для возврата
 * @param time время создания бескассовой корзины
 */

@Entity(tableName = PaymentCallbacksStorage.TABLE_NAME)
data class PaymentCallbacksStorage(
    @PrimaryKey val paymentUrl : String,
    val callbackUrl : String?,
    val time : Long
){
    companion object {
        const val TABLE_NAME = "payment_callbacks"

    }
}
