/*
 * Button state: enabled, or disabled either by status or by a daily limit.
 */
package ru.welreza.entities.ti

enum class OmsShelfLifeExtendButtonStatus {
    ENABLED,
    DISABLED_BY_STATUS,
    DISABLED_BY_DAILY_LIMIT
}
