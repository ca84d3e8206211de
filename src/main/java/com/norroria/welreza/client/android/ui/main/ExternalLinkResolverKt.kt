/*
 * Extra key and value that mark an intent as launched from a push.
 */
package com.norroria.welreza.client.android.ui.main

internal const val SOURCE_EXTRA: String = "source"
internal const val PUSH: String = "PUSH"
