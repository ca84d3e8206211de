/*
 * Maps a server client-type string to an enum constant by case-insensitive comparison, so "lite"
 * gives LITE; any string that matches nothing falls back to UNDEFINED.
 */
package ru.ralveno.api.model.base

enum class ClientType(val clientType: String) {
    UNDEFINED(""),
    NOT_FOUND("clientNotFound"),
    FULL("Full"),
    LITE("Lite"),
    LITE_IDENT("LiteIdent");

    companion object {
        @JvmStatic
        fun getClientType(clientType: String): ClientType {
            return findByClientType(clientType)
        }

        fun findByClientType(clientType: String): ClientType {
            values().forEach {
                if (it.clientType.equals(clientType, true)) return it
            }
            return UNDEFINED
        }
    }
}
