/*
 * Holds one ad's id, timeout, weight, type, creatives and mediation entries.
 */
package ru.elsator


internal class AdPayload2(
    val id: Int,
    val timeout: Int,
    val weight: Int,
    val adType: String,
    val creatives: List<Creative2>,
    val mediation: List<MediatorInfo>,
)
