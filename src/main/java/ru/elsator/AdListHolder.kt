package ru.elsator

/** The placements of one ad server answer, as AdResponseParser reads them. */
internal class AdListHolder(val ads: List<AdPlacement>)

/** One placement of the answer: AdPayload2 under the parser's names. */
internal typealias AdPlacement = AdPayload2

internal typealias Creative = Creative2

internal typealias MediationSettings = MediatorSettings
