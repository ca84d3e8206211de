/*
 * Declares a splash decision, optionally ignoring frequency, and recording a showing.
 */
package ru.welreza.android.domain.splash

interface DeterminantOfNeedSplash {

    fun shouldShowSplash(ignoreFrequency: Boolean): Boolean

    fun markShown()
}
