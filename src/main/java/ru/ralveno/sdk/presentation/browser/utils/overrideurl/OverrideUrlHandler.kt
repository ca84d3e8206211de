/*
 * Base of a handler chain in which each handler either consumes a URL or forwards it to the next
 * one.
 */
package ru.ralveno.sdk.presentation.browser.utils.overrideurl

import android.webkit.WebView

abstract class OverrideUrlHandler(private val nextHandler: OverrideUrlHandler? = null) {
    abstract fun handle(view: WebView, url: String): Boolean
    fun handleNext(view: WebView, url: String): Boolean {
        // The end of the chain returns false.
        return nextHandler?.handle(view, url) ?: false
    }
}
