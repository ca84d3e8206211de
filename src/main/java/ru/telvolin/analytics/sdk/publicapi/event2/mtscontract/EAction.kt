package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/** The event's action; empty unless given. */
public class EAction(public val value: String = "")
