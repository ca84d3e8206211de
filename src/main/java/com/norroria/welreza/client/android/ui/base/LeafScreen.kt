package com.norroria.welreza.client.android.ui.base

import androidx.viewbinding.ViewBinding
import ru.welreza.core.rxpm.ScreenPresentationModel

/**
 * Screen that uses the router of the closest [NavHostScreen] or of the activity.
 */
abstract class LeafScreen<PM : ScreenPresentationModel, VB : ViewBinding> : BaseNavScreen<PM, VB>() {

    /**
     * Resolved on first access and then cached. findRouter throws if no host or HasRouter activity
     * is reachable at that point.
     */
    private val routerLazy: Router by lazy {
        createRouter(this)
    }

    private fun createRouter(screen: LeafScreen<*, *>): Router = NavHostScreen.findRouter(screen)

    protected val router: Router get() = routerLazy
}
