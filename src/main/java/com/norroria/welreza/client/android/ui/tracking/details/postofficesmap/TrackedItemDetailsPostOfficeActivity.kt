/*
 * Hosts the post office list fragment in a screen that builds its own MainComponent for injection.
 * It passes the booking-filter and payment-upon-receipt flags from intent extras to the fragment
 * and forwards activity results to it. It also runs one shared Slide transition on the content
 * container with self-removing listeners. newIntent sets only the booking flag, so the payment
 * flag is read with its default of false.
 */
package com.norroria.welreza.client.android.ui.tracking.details.postofficesmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.activity.BaseActivity
import com.norroria.welreza.client.android.base.view.fragment.ClosableFragment
import com.norroria.welreza.client.android.databinding.ActivityBaseBinding
import com.norroria.welreza.client.android.di.HasComponent
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.main.DaggerMainComponent
import com.norroria.welreza.client.android.ui.main.MainComponent
import com.norroria.welreza.client.android.ui.po.PostOfficesFragment
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar

class TrackedItemDetailsPostOfficeActivity
    : BaseActivity(), HasComponent<MainComponent>, ClosableFragment.ClosableListener {

    // This one Slide instance is shared by showSlide and HideSlideListener, which add listeners to
    // it and remove them again.
    internal val slideTransition = Slide()
    lateinit var postOfficeMapComponent: MainComponent
    private var binding: ActivityBaseBinding? = null

    private var isBookingFilter = false
    private var isPaymentUponReceipt = false

    override fun getToolbar(): TypefaceToolbar? = binding?.appBar?.toolbar

    override fun onDelegateInit() {
        super.onDelegateInit()
        // getComponent returns this field, so it must be called only after onDelegateInit has run,
        // or the lateinit access throws.
        postOfficeMapComponent = DaggerMainComponent.builder()
            .presentationComponent(appComponent)
            .activityModule(ActivityModule(this))
            .build()
    }

    val appBarLayout: AppBarLayout? get() = binding?.appBar

    override fun getComponent() = postOfficeMapComponent

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment is found by the same tag used when it was added in onCreate. If it is
        // absent, the result is not forwarded.
        val postOfficesFragment = supportFragmentManager
            .findFragmentByTag(PostOfficesFragment.CLASS_NAME)
        postOfficesFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The fragment is added only on first creation, and after recreation the fragment manager
        // restores it. On recreation the two flag fields are not read again and keep false.
        if (savedInstanceState == null) {
            isBookingFilter = intent.getBooleanExtra(BOOKING_FILTER, false)
            isPaymentUponReceipt = intent.getBooleanExtra(IS_PAYMENT_UPON_RECEIPT_ARG, false)
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.primary_content_container,
                    PostOfficesFragment.newInstance(
                        isBookingFilter,
                        isPaymentUponReceipt,
                    ),
                    PostOfficesFragment.CLASS_NAME,
                )
                .commit()
        }
    }

    fun showSlide(slide: OnShowSlide?) {
        // The listener removes itself after the first transition end, so onSlideShown fires once
        // for each showSlide call.
        slideTransition.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                slide?.onSlideShown()
                slideTransition.removeListener(this)
            }
        })
        // The next layout changes in the container are animated with the slide. binding is
        // non-null only after onCreate.
        TransitionManager.beginDelayedTransition(binding!!.primaryContentContainer, slideTransition)
    }

    companion object {
        private const val BOOKING_FILTER = "BOOKING_FILTER"
        private const val IS_PAYMENT_UPON_RECEIPT_ARG = "IS_PAYMENT_UPON_RECEIPT_ARG"

        /**
         * Only BOOKING_FILTER is put, so IS_PAYMENT_UPON_RECEIPT_ARG falls back to false in
         * onCreate.
         */
        fun newIntent(context: Context, isBookingFilter: Boolean): Intent {
            val intent = Intent(context, TrackedItemDetailsPostOfficeActivity::class.java)
            intent.putExtra(BOOKING_FILTER, isBookingFilter)
            return intent
        }
    }

    interface OnShowSlide {
        fun onSlideShown()
    }

    interface OnHideSlide {
        fun onSlideHidden()
    }
}
