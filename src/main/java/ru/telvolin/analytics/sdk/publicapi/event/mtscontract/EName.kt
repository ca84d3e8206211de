package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/** The first event API names its events with the same contract as Event2. */
public typealias EName = ru.telvolin.analytics.sdk.publicapi.event2.mtscontract.EName
