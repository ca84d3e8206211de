/*
 * Declares an empty deprecated class with no members or constructor.
 */
package ru.welreza.android.domain.model.advertisement

@Deprecated("")
class Advertisement
