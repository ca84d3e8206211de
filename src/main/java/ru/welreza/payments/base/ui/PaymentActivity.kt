/*
 * Hosts the payment flow's navigation graph under a toolbar that serves as the action bar.
 * onCreate builds the dependency component, inflates the layout and hands the launching intent to
 * PaymentContract. It then wires the system-bar insets, toolbar navigation and a destination
 * listener. Destinations in doneFragmentIds are top-level and show no navigation icon, while every
 * other destination gets a tinted back arrow.
 */
package ru.welreza.payments.base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.di.DaggerPaymentComponent
import ru.welreza.payments.base.di.PaymentComponent
import ru.welreza.payments.base.di.PaymentModule
import ru.welreza.mobileapp.design.R as DesignR

class PaymentActivity : AppCompatActivity() {

    lateinit var component: PaymentComponent
    lateinit var toolbar: Toolbar
    lateinit var root: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Created before super.onCreate so fragments that the framework re-creates inside
        // super.onCreate can already read component; reading the lateinit field earlier would
        // throw.
        component = DaggerPaymentComponent.builder()
            .setModule(PaymentModule(applicationContext, PaymentContract.retrofitBuilder, PaymentContract.externalAuth))
            .build()

        super.onCreate(savedInstanceState)

        setContentView(R.layout.ps_activity_payments)
        PaymentContract.handleIntent(intent)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        toolbar = findViewById(R.id.toolbar)
        root = findViewById(R.id.root)
        setSupportActionBar(toolbar)

        // Applies the system-bar insets as margins on root: a 24px status bar gives topMargin 24.
        // Returning CONSUMED means children receive no further insets. root's layout params must
        // be MarginLayoutParams or the cast throws.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v: View, windowInsets: WindowInsetsCompat ->
            val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val mlp: ViewGroup.MarginLayoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = insets.left
            mlp.rightMargin = insets.right
            mlp.topMargin = insets.top
            mlp.bottomMargin = insets.bottom
            v.layoutParams = mlp
            WindowInsetsCompat.CONSUMED
        }

        val appBarConfiguration = AppBarConfiguration.Builder(doneFragmentIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(::onSupportNavigateUp)
            .build()
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.navigationIcon =
                if (destination.id in doneFragmentIds) {
                    null
                } else {
                    ContextCompat.getDrawable(this, DesignR.drawable.ic24_navigation_back)?.also {
                        DrawableCompat.setTint(it, resources.getColor(DesignR.color.common_xenon, null))
                    }
                }
        }
    }

    /**
     * The fallback Up listener and toolbar Up both end here, so Up goes through the back
     * dispatcher like a system back press; true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
