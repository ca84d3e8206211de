/*
 * Classifies HTTP status codes by their leading digit. It expects the digit, not the full code:
 * fromNumberSign(4) gives BAD_CLIENT, and any value outside 1–5 gives null.
 */
package ru.welreza.guaranteeddelivery.workers

enum class HttpStatusCodeType(val numberSign: Int) {
    INFORMATION( numberSign = 1),
    SUCCESS( numberSign = 2),
    REDIRECTION( numberSign = 3),
    BAD_CLIENT( numberSign = 4),
    BAD_SERVER( numberSign = 5);
    companion object {
        private val map = values().associateBy(HttpStatusCodeType::numberSign)
        fun fromNumberSign(type: Int) = map[type]
    }
}
