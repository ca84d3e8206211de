/*
 * Fragment extension that returns false for every fragment, whatever its state.
 */
package com.norroria.welreza.client.android.ui.ralveno

import androidx.fragment.app.Fragment

fun Fragment.isRalveNoSupported(): Boolean = false
