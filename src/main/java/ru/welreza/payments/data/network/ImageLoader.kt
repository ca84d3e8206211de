package ru.welreza.payments.data.network

import android.content.Context
import coil.Coil
import coil.ImageLoader

/**
 * The loader that the payments screens' images (the imageUrl binding) go through: Coil's one
 * loader for the app.
 */
fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)
