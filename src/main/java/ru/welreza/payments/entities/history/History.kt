/*
 * Holds one payment history entry as a BaseResponse, with value equality over all five fields and
 * a readable toString. equals, hashCode and toString read the same fields in the same order, so
 * entries that compare equal also hash alike.
 */
package ru.welreza.payments.entities.history

import ru.welreza.payments.entities.BaseResponse

class History(
    val id: String,
    val type: String,
    val purpose: String,
    val totalAmount: Float,
    val createdAt: String
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as History

        if (id != other.id) return false
        if (type != other.type) return false
        if (purpose != other.purpose) return false
        // Float.compareTo is used instead of ==, so 0f and -0f count as different and NaN equals
        // NaN, in step with Float.hashCode below.
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "History(" +
                "id=$id, " +
                "type=$type, " +
                "purpose=$purpose, " +
                "totalAmount=$totalAmount, " +
                "createdAt=$createdAt" +
                ")"
    }
}
