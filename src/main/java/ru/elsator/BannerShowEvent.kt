/*
 * Builds a fixed-name ad analytics event whose value, custom dimension and banner ids become
 * strings, the ids as list text such as "[3, 7]".
 */
package ru.elsator

import java.util.ArrayList

internal class BannerShowEvent(
    ids: ArrayList<Int>,
    eventValue: Int,
    customDimension1: Int,
) : BaseEvent(
    "ad-zapusk_pokaza_instrim_bloka-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "zapusk_pokaza_instrim_bloka",
        "EventLabel" to "in_app",
        "EventValue" to eventValue.toString(),
        "BannerId" to ids.toString(),
        "CD1" to customDimension1.toString(),
    )
)
