package ru.elsator

internal class JsonWriter2(input: Map<*, *>) {
    private val out = StringBuilder()
    private val contextStack = ArrayDeque<Any>()
    private val pendingStack = ArrayDeque<Any>()
    private var entries = input.entries.iterator()

    private fun writeString(s: String) {
        out.append("\"")
        for (char in s) {
            when {
                char == '"' || char == '\\' || char == '/' -> {
                    out.append('\\').append(char)
                }
                char == '\t' -> out.append("\\t")
                char == '\b' -> out.append("\\b")
                char == '\n' -> out.append("\\n")
                char == '\r' -> out.append("\\r")
                char <= 0x1f.toChar() -> out.append(String.format("\\u%04x", char.code))
                else -> out.append(char)
            }
        }
        out.append("\"")
    }
}
