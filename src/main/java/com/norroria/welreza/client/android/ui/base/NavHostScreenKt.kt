/*
 * Extension that runs NavHostScreen.findRouter from any fragment.
 */
package com.norroria.welreza.client.android.ui.base

import androidx.fragment.app.Fragment

fun Fragment.findRouter(): Router {
    return NavHostScreen.findRouter(this)
}
