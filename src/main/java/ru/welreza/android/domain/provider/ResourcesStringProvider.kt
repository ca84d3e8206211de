/*
 * Implements StringProvider by handing each call to Android Resources, covering plain, styled and
 * array lookups, template expansion and plural forms.
 */
package ru.welreza.android.domain.provider

import android.content.res.Resources
import android.text.TextUtils

class ResourcesStringProvider(private val resources: Resources) : StringProvider {

    override fun getString(id: Int): String = resources.getString(id)

    override fun getText(id: Int): CharSequence = resources.getText(id)

    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    /**
     * expandTemplate replaces ^1, ^2 and so on in the resource text with the given arguments and
     * keeps the text's styling spans.
     */
    override fun getExpandedTemplate(id: Int, vararg formatArgs: CharSequence): CharSequence {
        return TextUtils.expandTemplate(resources.getText(id), *formatArgs)
    }

    override fun getFormattedQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String = resources.getQuantityString(id, quantity, *formatArgs)

    /**
     * The quantity is also passed as the only format argument, so a plural such as "%d items" with
     * quantity 3 becomes "3 items".
     */
    override fun getQuantityString(id: Int, quantity: Int): String =
        resources.getQuantityString(id, quantity, quantity)

    override fun getFormattedString(id: Int, vararg formatArgs: Any): String =
        resources.getString(id, *formatArgs)
}
