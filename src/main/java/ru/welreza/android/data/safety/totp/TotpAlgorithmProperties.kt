/*
 * Holds the parameters TotpAlgorithm reads. Only startTime and timeStep can change, and timeStep
 * refuses values below 1, which keeps the step division from dividing by zero.
 */
package ru.welreza.android.data.safety.totp

class TotpAlgorithmProperties {
    var startTime: Long = 0
    var timeStep: Long = 30
        set(value) {
            require(value >= 1) { "x must be positive" }
            field = value
        }
    val digits: Int = 6
    val algorithm: HashAlgorithm = HashAlgorithm.SHA_1
    val encoding: BaseEncodingType = BaseEncodingType.BASE32

    private val windowCount: Int = 1

    companion object
}
