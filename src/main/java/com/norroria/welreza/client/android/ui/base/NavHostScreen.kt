/*
 * Fragment that hosts a stack of child screens in R.id.container and owns their router. On first
 * creation it fills the container from createContract. Its router hands finish and exit to the
 * parent fragment's router, or at top level to obtainRouter. Back presses go to the visible child.
 * Results are forwarded to this host's own target, or set on the activity.
 */
package com.norroria.welreza.client.android.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.LayoutContainerBinding
import ru.welreza.core.rxpm.ScreenPresentationModel

abstract class NavHostScreen<PM : ScreenPresentationModel> :
    BaseNavScreen<PM, LayoutContainerBinding>(), HasRouter {

    private val routerLazy: NavRouter by lazy {
        createRouter(this)
    }

    override val router: NavRouter get() = routerLazy

    private fun createRouter(screen: NavHostScreen<*>): NavRouter =
        object : NavRouter(
            screen.getChildFragmentManager(),
            R.id.container
        ) {
            override fun finish() {
                // In a nested host, back on the parent's router pops the parent's stack or
                // finishes it in turn.
                val parent = screen.parentFragment
                if (parent != null) {
                    parent.findRouter().back()
                } else screen.obtainRouter().finish()
            }

            override fun exit(resultCode: Int, data: Bundle?) {
                val parent = screen.parentFragment
                if (parent != null) {
                    parent.findRouter().finishWithResult(resultCode, data)
                } else screen.obtainRouter().exit(resultCode, data)
            }
        }

    private fun findBackPressedListener(): OnBackPressedListener? {
        val screen = childFragmentManager.findFragmentById(R.id.container)
        return screen as? OnBackPressedListener
    }

    override fun onBackPressed() {
        // If there is no child, or the child is not a listener, the back press is ignored.
        findBackPressedListener()?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After state restoration the child already exists, so it is kept rather than replaced.
        if (childFragmentManager.fragments.isEmpty()) {
            val contract = createContract()
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    contract.fragmentClass,
                    contract.arguments
                )
                .commit()
        }
    }

    override fun deliverResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        val parent = parentFragment
        if (parent != null) {
            // A nested host passes the result on to its own target.
            passResultToTarget(resultCode, data)
            return
        }
        // At top level, the data is copied into intent extras. Null data gives a null intent.
        requireActivity().setResult(
            resultCode,
            if (data != null) Intent().apply { putExtras(data) } else null
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LayoutContainerBinding =
        LayoutContainerBinding.inflate(inflater)

    abstract fun createContract(): ScreenContract

    companion object {
        fun findRouter(fragment: Fragment): Router {
            var screen: Fragment? = fragment
            while (screen != null) {
                // The fragment itself counts, so a host finds its own router.
                if (screen is NavHostScreen<*>) return screen.router
                screen = screen.parentFragment
            }
            // With no host ancestor, only a HasRouter activity can supply the router.
            val activity = fragment.activity
            return if (activity is HasRouter) {
                (activity as HasRouter).router
            } else {
                throw IllegalStateException("Fragment $fragment does not have Router")
            }
        }
    }
}
