/*
 * Keeps payment callback rows: getByOrderId returns one row whose orderNumber matches, or null
 * when none does; insert replaces a row with the same key; deleteById removes one row.
 */
package ru.welreza.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.welreza.storage.entity.payment.PaymentCallbacksStorage

@Dao
interface PaymentsCallbacksDao {

    @Query("SELECT * from payments_callbacks where orderNumber = :orderId LIMIT 1")
    fun getByOrderId(orderId: String): PaymentCallbacksStorage?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(callback: PaymentCallbacksStorage)

    @Query("DELETE FROM payments_callbacks where id = :id")
    fun deleteById(id: Long)
}
