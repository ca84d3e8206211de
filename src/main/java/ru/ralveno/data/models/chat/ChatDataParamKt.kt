/*
 * Finds an enum constant by exact name, or returns default when none matches.
 */
@file:JvmName("ChatDataParamKt")

package ru.ralveno.data.models.chat

inline fun <reified T : Enum<T>> enumValueOrDefault(name: String, default: T): T {
    return enumValues<T>().find { it.name == name } ?: default
}
