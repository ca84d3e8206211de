/*
 * Success consumer that ignores the file; FileLoadCallable's Glide listener reports success
 * instead.
 */
package com.norroria.welreza.client.android.base.view.images

import java.io.File

object FileLoadedHandler : (File) -> Unit {

    override fun invoke(file: File) {
        onFileLoaded(file)
    }

    private fun onFileLoaded(file: File) = Unit
}
