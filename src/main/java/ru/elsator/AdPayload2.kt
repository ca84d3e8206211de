package ru.elsator

import java.util.ArrayList

/**
 * Plain data holder; both lists are stored as passed, not copied.
 */
internal class AdPayload2(
    val id: Int,
    val timeout: Int,
    val weight: Int,
    val adType: String,
    val creatives: ArrayList<Creative2>,
    val mediation: ArrayList<MediatorInfo>,
)
