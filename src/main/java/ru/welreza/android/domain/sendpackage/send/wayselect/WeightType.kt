/*
 * Enumerates weight choices: one custom value and seven typical presets.
 */
package ru.welreza.android.domain.sendpackage.send.wayselect

enum class WeightType {
    CUSTOM,

    TYPICAL_1,

    TYPICAL_2,

    TYPICAL_3,

    TYPICAL_4,

    TYPICAL_5,

    TYPICAL_6,

    TYPICAL_7
}
