/*
 * Carries a numeric server result code with the error text and offers checks that classify any
 * Throwable by that code. Each code check first tests whether the Throwable is a
 * MobileApiException, so other exceptions yield false; isNetworkError instead looks for
 * IOException, and isCause searches the whole cause chain.
 */
package ru.welreza.mobileapp.network.api

open class MobileApiException(val code: Int, desc: String) : BaseApiException(desc) {

    override fun toString(): String {
        return "code $code, desc $desc"
    }

    companion object {
        /**
         * These Throwable extensions are members of the companion, so callers need the companion
         * in scope, by import or with, to call them on a throwable.
         */
        fun Throwable.isCode3400(): Boolean {
            return this is MobileApiException && code == 3400
        }

        fun Throwable.isCode3401(): Boolean {
            return this is MobileApiException && code == 3401
        }

        fun Throwable.isCode3402(): Boolean {
            return this is MobileApiException && code == 3402
        }

        fun Throwable.isCode3302(): Boolean {
            return this is MobileApiException && code == 3302
        }

        /**
         * Overlaps isCode3302: code 3302 matches both checks, while 3300 and 3301 match only this
         * one.
         */
        fun Throwable.isAnyOfCodes3300To3302(): Boolean {
            return if (this is MobileApiException) {
                listOf(3300, 3301, 3302).contains(code)
            } else {
                false
            }
        }

        fun Throwable.isCode1026(): Boolean {
            return this is MobileApiException && this.code == 1026
        }


        fun isCode2710(t: Throwable): Boolean {
            return t is MobileApiException && t.code == 2710
        }

        fun isCode2711(t: Throwable): Boolean {
            return t is MobileApiException && t.code == 2711
        }

        fun isCode2712(t: Throwable): Boolean {
            return t is MobileApiException && t.code == 2712
        }

        fun isCode1009(t: Throwable) = t is MobileApiException && t.code == 1009

        fun isCode1005(t: Throwable) = t is MobileApiException && t.code == 1005

        fun isCode1002(t: Throwable) = t is MobileApiException && t.code == 1002

        /** No answer from the server: the connection failed or broke off. */
        fun isNetworkError(t: Throwable) = t is java.io.IOException

        /** The server no longer accepts the session: code 1009, on which access is revoked. */
        fun isSessionExpired(t: Throwable) = isCode1009(t)

        /**
         * Delegates to isSessionExpired, so it also matches only code 1009.
         */
        fun isUnauthorized(t: Throwable) = isSessionExpired(t)

        /** True when [t] or one of its causes is a MobileApiException: the server answered. */
        fun isCause(t: Throwable): Boolean = generateSequence(t) { it.cause }.any { it is MobileApiException }

        /**
         * Code 1005 also satisfies isCode1005; 1020 has no check of its own here.
         */
        fun isCode1005Or1020(t: Throwable): Boolean {
            return if (t is MobileApiException) {
                (t.code == 1005) || (t.code == 1020)
            } else {
                false
            }
        }
    }
}
