/*
 * Loads a bitmap for the given URL on every run and returns it.
 */
package ru.elsator

internal class ResolveMediaCoroutine(
    private val provider: ImageLoader,
    private val url: String
) {

    fun run(): Any? = ImageLoader.loadBitmap(provider, url)
}
