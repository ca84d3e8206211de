/*
 * Builds a BaseEvent with fixed ad labels, userIdSeed as EventValue, the id list's toString text
 * as BannerId, and slotIndex as CD1.
 */
package ru.elsator

internal class InstreamEndEvent(ids: ArrayList<String>, userIdSeed: Int, slotIndex: Int) : BaseEvent(
    "ad-zavershenie_pokaza_instrim_bloka-in_app",
    mapOf(
        "EventCategory" to "ad",
        "EventAction" to "zavershenie_pokaza_instrim_bloka",
        "EventLabel" to "in_app",
        "EventValue" to userIdSeed.toString(),
        "BannerId" to ids.toString(),
        "CD1" to slotIndex.toString()
    ),
    0,
)
