/*
 * Lowercases a String, then capitalizes its first character using the default locale. For example,
 * "hELLO wORLD" becomes "Hello world".
 */
package ru.ralveno.utils.extensions

import java.util.Locale

object CapitalCaseMapper : (Any) -> Any? {
    override fun invoke(p: Any): Any? {
        return invoke(p as String)
    }

    private fun invoke(p: String): CharSequence {
        return p.lowercase(Locale.getDefault()).capitalize(Locale.getDefault())
    }
}
