/*
 * Shows a barcode as both an image and text, and copies it to the clipboard when tapped. The
 * barcode comes in as a fragment argument, restored in onCreate. The presenter reads it through
 * getBarcodeText, formats it and calls showBarcode back. Tapping asks the presenter to copy, and
 * the presenter calls showCopiedToast only when the copy succeeds. The presenter comes from the
 * host activity's BarcodeImageComponent, so the fragment works only inside a host that provides
 * one.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment
import com.norroria.welreza.client.android.databinding.FragmentBarcodeGeneratorBinding
import com.norroria.welreza.client.android.ui.StubPm
import com.norroria.welreza.client.android.ui.shared.widget.BarcodeTextView
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.SafeRunnable
import ru.welreza.android.utils.ToastFactory
import ru.welreza.android.utils.extensions.setScreenBrightness

@FragmentWithArgs
class BarcodeImageFragment :
    BaseMvpFragment<BarcodeImageView, BarcodeImagePresenter, StubPm, FragmentBarcodeGeneratorBinding>(),
    BarcodeImageView
{
    companion object {
        /**
         * The generated builder stores the barcode in the fragment's arguments, so it survives
         * recreation.
         */
        fun newInstance(barcode: String): Fragment = BarcodeImageFragmentBuilder.newFragment(barcode)
    }

    @Arg
    lateinit var mBarcode: String

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentBarcodeGeneratorBinding = FragmentBarcodeGeneratorBinding.inflate(inflater)

    override fun getBarcodeText(): String {
        return mBarcode
    }

    // Looked up on every access, and requireView throws if the view is not created or has been
    // destroyed.
    val barcodeView: BarcodeTextView
        get() = requireView().findViewById(R.id.barcode_view)

    override fun getLayoutRes(): Int = R.layout.fragment_barcode_generator

    override fun onDelegateInit() {
        super.onDelegateInit()
        // The !! throws if the host does not supply a BarcodeImageComponent.
        getComponent(BarcodeImageComponent::class.java)!!.inject(this)
    }

    override fun createPresenter(): BarcodeImagePresenter {
        return getComponent(BarcodeImageComponent::class.java)!!
                .providePresenter()
    }

    override fun createPm(): StubPm = StubPm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarcodeImageFragmentBuilder.injectArguments(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Changes the host activity's window, not just this fragment.
        requireActivity().setScreenBrightness(100)
        binding.barcodeView.setOnClickListener { copyBarcode() }
    }

    fun copyBarcode() {
        presenter.copyBarcodeToClipboard()
    }

    override fun showBarcode(barcode: CharSequence, indent: Float?) {
        // The image is drawn from the plain string, while the text keeps the original CharSequence
        // along with the indent.
        barcodeView.setBarcodeImage(barcode.toString())
        barcodeView.setBarcodeText(barcode, indent)
    }

    // Kept in a field so the same runnable instance is posted each time a copy succeeds.
    private val mToastRunnable = object : SafeRunnable() {
        override fun runSafely() = showToast(
            ToastFactory.createShortToast(
                activity,
                R.string.copied_to_clipboard
            )
        )
    }

    override fun showCopiedToast() {
        AppUtils.postToast(mToastRunnable)
    }
}
