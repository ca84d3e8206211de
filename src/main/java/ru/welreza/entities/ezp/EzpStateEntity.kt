package ru.welreza.entities.ezp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Состояние заказного письма ЕЗП
 */
data class EzpStateEntity(
    @SerializedName("letterId")
    val letterId: String,
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("state")
    val state: EzpLetterState
): Serializable
