package com.norroria.welreza.client.android.base.helper

/**
 * Constant, so every caller takes the release path.
 */
fun isReleaseEnvironment(): Boolean = true

/**
 * The tree's build is the HMS flavour (its Dagger factories are the prodHmsRelease ones).
 */
fun isHuaweiBuild(): Boolean = true
