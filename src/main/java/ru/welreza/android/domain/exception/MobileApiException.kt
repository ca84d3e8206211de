/*
 * Pairs a numeric error code with the inherited description, and its companion offers checks that
 * take any Throwable and report whether it is this exception with a given code. Callers can test a
 * caught error without casting it first, and a throwable of another type simply gives false. Two
 * checks are extensions on Throwable; the rest take the throwable as a parameter.
 */
package ru.welreza.android.domain.exception

open class MobileApiException(
    val code: Int,
    desc: String
) : BaseApiException(desc) {

    /**
     * For code 1005 and description "x" this gives "code 1005, desc x".
     */
    override fun toString(): String {
        return "code $code, desc ${description}"
    }

    companion object {
        private const val CODE_1005 = 1005
        private const val CODE_1020 = 1020
        private const val CODE_2710 = 2710
        private const val CODE_2711 = 2711
        private const val CODE_2712 = 2712
        private const val CODE_1002 = 1002
        private const val CODE_1009 = 1009
        private const val CODE_3300 = 3300
        private const val CODE_3301 = 3301
        private const val CODE_3302 = 3302
        private const val OTP_ATTEMPTS_EXCEEDED = "OTP_ATTEMPTS_EXCEEDED"

        /**
         * Needs both code 1002 and this exact description text, so a 1002 with any other
         * description is false here while isCode1002 is true.
         */
        fun isOtpAttemptsExceeded(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_1002 &&
                t.description == OTP_ATTEMPTS_EXCEEDED

        fun isCode1005(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_1005

        fun isCode1002(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_1002

        fun isCode1005Or1020(t: Throwable): Boolean =
            t is MobileApiException &&
                (t.code == CODE_1005 || t.code == CODE_1020)

        fun isCode1009(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_1009

        /**
         * True for any of 3300, 3301 or 3302.
         */
        fun Throwable.isCode3300Group(): Boolean =
            this is MobileApiException &&
                this.code in listOf(CODE_3300, CODE_3301, CODE_3302)

        fun Throwable.isCode3302(): Boolean =
            this is MobileApiException &&
                this.code == CODE_3302

        fun isCode2710(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_2710

        fun isCode2711(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_2711

        fun isCode2712(t: Throwable): Boolean =
            t is MobileApiException &&
                t.code == CODE_2712
    }
}
