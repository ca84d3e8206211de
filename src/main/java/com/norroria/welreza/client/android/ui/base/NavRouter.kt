/*
 * Router over a single fragment container. It navigates by replacing the container's fragment and
 * finishes by popping the back stack. finish and exit stay abstract, so each owner decides what
 * leaving the container means.
 */
package com.norroria.welreza.client.android.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class NavRouter(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
) : Router {

    open val currentFragment: Fragment?
        get() = fragmentManager.findFragmentById(containerId)

    override fun back() {
        // With an empty stack there is nothing to pop, so the container itself finishes.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun finishWithResult(resultCode: Int, data: Bundle?) {
        val currentTopLevel = currentFragment
        // A stacked screen passes the result to its target and is popped. At the bottom of the
        // stack, the fragment hosting the container passes the result instead, and exit is called.
        if (fragmentManager.backStackEntryCount > 0) {
            (currentTopLevel as? BaseNavScreen<*, *>)?.passResultToTarget(resultCode, data)
            fragmentManager.popBackStack()
        } else {
            (currentTopLevel?.parentFragment as? BaseNavScreen<*, *>)?.passResultToTarget(resultCode, data)
            exit(resultCode, data)
        }
    }

    override fun replaceAll(screenContract: ScreenContract, tag: String?) {
        // A null name with the inclusive flag clears the whole stack. The new screen is not
        // stacked, so back from it finishes.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager
            .beginTransaction()
            .replace(
                containerId,
                screenContract.fragmentClass,
                screenContract.arguments,
                tag
            )
            .commit()
    }

    override fun navigateTo(screenContract: ScreenContract, tag: String?) {
        fragmentManager
            .beginTransaction()
            .replace(
                containerId,
                screenContract.fragmentClass,
                screenContract.arguments,
                tag
            )
            .addToBackStack(screenContract.fragmentClassName)
            .commit()
    }
}
