/*
 * Tells whether a value is an AdPlayerView; null gives false.
 */
package ru.elsator

internal object VideoViewPredicate : (Any?) -> Boolean {

    override fun invoke(view: Any?): Boolean {
        return view is AdPlayerView
    }
}
