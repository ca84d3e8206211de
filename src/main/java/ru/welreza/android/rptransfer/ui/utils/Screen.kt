/*
 * Base for objects that carry a readable screen name, which stays private and is read by no
 * member.
 */
package ru.welreza.android.rptransfer.ui.utils

@Suppress("unused")
internal open class Screen(private val name: String)
