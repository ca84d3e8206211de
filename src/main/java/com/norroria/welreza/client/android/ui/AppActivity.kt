/*
 * Hosts a single fragment screen chosen by the caller and gives that fragment a router for
 * navigation and for finishing with a result. The companion builders pack the fragment class and
 * its argument bundle from a ScreenContract into the launching intent. On first creation, onCreate
 * unpacks them and places the fragment in the container view. Back presses go first to the hosted
 * fragment if it listens for them. The router closes the activity either plainly or with a result
 * built from a bundle.
 */
package com.norroria.welreza.client.android.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.LayoutContainerBinding
import com.norroria.welreza.client.android.ui.base.HasRouter
import com.norroria.welreza.client.android.ui.base.NavRouter
import com.norroria.welreza.client.android.ui.base.OnBackPressedListener
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen

class AppActivity : ActivityScreen<AppActivityPm, LayoutContainerBinding>(), HasRouter {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, contract: ScreenContract): Intent {
            // The extra keys written here must match the ones read back in onCreate.
            return Intent(context, AppActivity::class.java).apply {
                putExtra("EXTRA_FRAGMENT_CLASS", contract.fragmentClass)
                putExtra("EXTRA_ARGUMENTS", contract.arguments)
            }
        }

        @JvmStatic
        fun start(context: Context, contract: ScreenContract) {
            context.startActivity(createIntent(context, contract))
        }

        fun startForResult(activity: Activity, contract: ScreenContract, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, contract), requestCode)
        }

        @JvmStatic
        fun startForResultFromFragment(
            fragment: Fragment,
            contract: ScreenContract,
            requestCode: Int
        ) {
            fragment.startActivityForResult(
                createIntent(fragment.requireContext(), contract),
                requestCode
            )
        }
    }

    /**
     * The router is created on first access and then reused, so every caller of router gets the
     * same instance for this activity.
     */
    private val routerLazy = lazy { createRouter(this) }

    override val router: NavRouter
        get() = routerLazy.value

    override fun providePresentationModel() = AppActivityPm()

    override fun bindPresentationModel(pm: AppActivityPm) {

    }

    override fun createBinding(inflater: LayoutInflater) =
        LayoutContainerBinding.inflate(inflater)

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Only the fragment currently in the container is asked, and a fragment that does not
        // implement the listener gets default back handling.
        val listener = findBackPressedListener()
        if (listener != null) {
            listener.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the hosted fragment itself, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra, or one that is not a class, ends in a ClassCastException, so
            // launches should build their intent with createIntent.
            val containerClass = intent.getSerializableExtra("EXTRA_FRAGMENT_CLASS") as? Class<out Fragment>
                ?: throw ClassCastException("EXTRA_FRAGMENT_CLASS argument must be Class<out Fragment>")
            val arguments = intent.getBundleExtra("EXTRA_ARGUMENTS")

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, containerClass, arguments)
                .commit()
        }
    }

    @Suppress("DEPRECATION")
    private fun findBackPressedListener(): OnBackPressedListener? {
        return supportFragmentManager.findFragmentById(R.id.container) as? OnBackPressedListener
    }

    private fun createRouter(activity: AppActivity): NavRouter {
        return object : NavRouter(supportFragmentManager, R.id.container) {
            override fun finish() {
                activity.finish()
            }

            override fun exit(resultCode: Int, data: Bundle?) {
                // With a null bundle the result carries no data intent; otherwise the bundle's
                // entries become the result intent's extras.
                activity.setResult(resultCode, data?.let { Intent().putExtras(it) })
                activity.finish()
            }
        }
    }
}
