/*
 * When invoked, passes a banner load timeout to onError as an InternalException.
 */
package ru.elsator

internal class BannerTimeoutAction(private val onError: (InternalException) -> Unit) : () -> Unit {
    override fun invoke() {
        onError(InternalException("Banner load timeout reached"))
    }
}
