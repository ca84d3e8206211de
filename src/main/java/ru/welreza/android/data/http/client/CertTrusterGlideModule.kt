package ru.welreza.android.data.http.client

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import v5.a_2

class CertTrusterGlideModule : a_2() {
    // registers no extra components
    override fun a(context: Context, glide: Glide, registry: Registry) = Unit
}
