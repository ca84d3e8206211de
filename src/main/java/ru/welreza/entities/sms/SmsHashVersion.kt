/*
 * Each of the two variants carries a lowercase id string matching its name.
 */
package ru.welreza.entities.sms

enum class SmsHashVersion(val id: String) {
    OLD("old"),
    NEW("new")
}
