/*
 * Declares lookup of string resources by id: plain and styled text, arrays, ^-placeholder
 * templates, plural forms and format strings.
 */
package ru.welreza.android.domain.provider

interface StringProvider {

    fun getString(id: Int): String

    fun getText(id: Int): CharSequence

    fun getStringArray(id: Int): Array<String>

    fun getExpandedTemplate(id: Int, vararg formatArgs: CharSequence): CharSequence

    /**
     * Unlike getFormattedString, this accepts null format arguments.
     */
    fun getFormattedQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String

    fun getQuantityString(id: Int, quantity: Int): String

    fun getFormattedString(
        id: Int,
        vararg formatArgs: Any
    ): String
}
