/*
 * Navigation contract for screens. By default exit passes no result and navigation uses no tag.
 */
package com.norroria.welreza.client.android.ui.base

import android.os.Bundle

interface Router {
    fun finish()
    fun back()
    fun finishWithResult(resultCode: Int, result: Bundle?)
    fun exit(resultCode: Int, result: Bundle? = null)

    fun replaceAll(contract: ScreenContract, tag: String? = null)
    fun navigateTo(contract: ScreenContract, tag: String? = null)
}
