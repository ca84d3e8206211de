package ru.telvolin.analytics.sdk

/**
 * Room type converter for the `event` BLOB column of the event tables: an [InternalEvent] is kept
 * as the bytes of its protobuf MessageRequest.
 */
internal class EventConverter {
    companion object {
        @JvmStatic
        fun toBytes(event: InternalEvent?): ByteArray? = event?.toProto()?.build()?.toByteArray()

        @JvmStatic
        fun fromBytes(bytes: ByteArray?): InternalEvent = bytes?.parseProto()?.fromProto() ?: InternalEvent()
    }
}
