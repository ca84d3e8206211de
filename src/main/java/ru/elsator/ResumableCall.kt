/*
 * Stores the value it is resumed with, sets the sign bit of labelBits and calls processVideoList
 * again with a null argument.
 */
package ru.elsator

internal class ResumableCall(val owner: AdResponseHandler) {
    var result: Any? = null
    var labelBits: Int = 0

    suspend fun run(value: Any?): Any? {
        result = value
        labelBits = labelBits or Int.MIN_VALUE
        return owner.processVideoList(null)
    }
}
