package ru.welreza.entities.ud

/**
 * Bonus level identifiers; each ordinal follows this declaration order.
 */
enum class BonusLevelId {
    BRONZE,
    SILVER,
    GOLD,
    PLATINUM
}
