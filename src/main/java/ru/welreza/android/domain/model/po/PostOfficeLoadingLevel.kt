package ru.welreza.android.domain.model.po

/**
 * Уровень загруженности отделения.
 * @property LOW 0-30%
 * @property MIDDLE 31-70%
 * @property HIGH 71-100%
 * @property UNKNOWN вне диапазона 0-100%
 */
enum class PostOfficeLoadingLevel {
    LOW,
    MIDDLE,
    HIGH,
    UNKNOWN;

    companion object {
        /**
         * Bounds are inclusive: 30 gives LOW and 31 gives MIDDLE. Negative values and values above
         * 100 give UNKNOWN.
         */
        fun fromPercentage(percentage: Int): PostOfficeLoadingLevel =
            when (percentage) {
                in 71..100 -> HIGH
                in 31..70 -> MIDDLE
                in 0..30 -> LOW
                else -> UNKNOWN
            }
    }
}
