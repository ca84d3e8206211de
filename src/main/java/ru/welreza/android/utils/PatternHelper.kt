/*
 * Declares PatternHelper as an interface with no members.
 */
package ru.welreza.android.utils

interface PatternHelper
