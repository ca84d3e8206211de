package ru.telvolin.analytics.sdk

/** One batch as it goes to the collector: the serialized ListMessageRequest and the events it holds. */
internal class TrackerEventData(
    val bytes: ByteArray,
    val events: ArrayList<InternalEvent>
)
