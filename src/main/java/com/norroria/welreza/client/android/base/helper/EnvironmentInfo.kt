package com.norroria.welreza.client.android.base.helper

/**
 * Constant, so every caller takes the release path.
 */
fun isReleaseEnvironment(): Boolean = true
