/*
 * Holds the transfer sum, fee and total of a commission as a BaseResponse built with three null
 * arguments.
 */
package ru.welreza.payments.entities.payment

import ru.welreza.payments.entities.BaseResponse

class Commission protected constructor() : BaseResponse(null, null, null) {
    /**
     * All three amounts start at 0f and have private setters, so code outside this class can only
     * read them.
     */
    var transferSum: Float = 0f
        private set
    var transferFee: Float = 0f
        private set
    var totalSum: Float = 0f
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Commission

        // compareTo keeps equality in step with Float.hashCode: for example, 0f against -0f gives
        // a nonzero result, so the two objects differ.
        if (transferSum.compareTo(other.transferSum) != 0) return false
        if (transferFee.compareTo(other.transferFee) != 0) return false
        if (totalSum.compareTo(other.totalSum) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = transferSum.hashCode()
        result = 31 * result + transferFee.hashCode()
        result = 31 * result + totalSum.hashCode()
        return result
    }

    override fun toString(): String {
        return "Commission(" +
                "transferSum=$transferSum, " +
                "transferFee=$transferFee, " +
                "totalSum=$totalSum)"
    }
}
