package ru.telvolin.analytics.sdk

import android.content.Context

/**
 * Stand-in for the OAID reader, which needs a handset vendor's identifier SDK that can't be had:
 * it holds no identifier, so clearing leaves nothing behind.
 */
internal class AndroidDataReader(private val context: Context) : Clearable {
    override fun clear() = Unit
}
