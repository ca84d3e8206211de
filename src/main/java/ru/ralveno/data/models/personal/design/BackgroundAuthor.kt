/*
 * Tells whether a background was supplied by the bank or the client.
 */
package ru.ralveno.data.models.personal.design

enum class BackgroundAuthor {
    BANK,
    CLIENT
}
