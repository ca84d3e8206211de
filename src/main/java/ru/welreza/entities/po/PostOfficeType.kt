/*
 * Enumerates types keyed by integer codes, with a lookup by code.
 */
package ru.welreza.entities.po

enum class PostOfficeType(val code: Int) {
    GOPS(8),
    SOPS(9),
    OP(11),
    PPS(12),
    POPS(18),
    POCHTOMAT(33),
    PVZ(37),
    UNKNOWN(-1);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): PostOfficeType {
            // Null or unmatched codes give UNKNOWN.
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
