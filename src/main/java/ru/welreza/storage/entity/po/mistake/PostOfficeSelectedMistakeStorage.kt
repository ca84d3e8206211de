/*
 * Holds the chosen mistakes as a string-keyed map with nullable values.
 */
package ru.welreza.storage.entity.po.mistake

public class PostOfficeSelectedMistakeStorage(
    public val mistake: Map<String, String?>
)
