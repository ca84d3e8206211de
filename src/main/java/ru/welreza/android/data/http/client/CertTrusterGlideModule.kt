/*
 * Declares the app's Glide module, which Glide's annotation processor uses to generate the
 * app-level Glide API.
 */
package ru.welreza.android.data.http.client

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

class CertTrusterGlideModule : AppGlideModule() {
    // registers no extra components
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) = Unit
}
