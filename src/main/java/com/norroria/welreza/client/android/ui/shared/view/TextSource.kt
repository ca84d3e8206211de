/*
 * Text that is stored now and resolved to a CharSequence later, once a Context is available.
 */
package com.norroria.welreza.client.android.ui.shared.view

import android.content.Context
import java.io.Serializable

interface TextSource : Serializable {

    fun resolveText(context: Context): CharSequence
}
