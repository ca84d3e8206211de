package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * Значение параметра события, содержащее список объектов [CodecInfo].
 *
 * @property items список кодеков.
 */
@RestrictTo
internal class EventListValue(
    val items: List<CodecInfo>,
) : LabeledSource<List<CodecInfo>>() {

    /**
     * Формирует строковое представление набора кодеков: имя каждого кодека,
     * за которым следуют его capabilities (null заменяется пустой строкой).
     */
    override fun getName(): String {
        // Names and capabilities are appended with no separator between them, and an empty list
        // yields an empty string.
        return buildString {
            for (codec in items) {
                append(codec.name)
                for (capability in codec.capabilities) {
                    // A null capability adds nothing, rather than the text "null".
                    append(capability ?: "")
                }
            }
        }
    }
}
