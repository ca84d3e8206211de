/*
 * Returns the one Context it was built with, every call.
 */
package ru.welreza.payments.entities

import android.content.Context

class AppContextProviderImp(private val context: Context) : AppContextProvider {
    override fun getContext(): Context = context
}
