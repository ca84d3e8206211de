/*
 * Base class for dialogs that inflate a data-binding layout, attach a view model to it and turn
 * the view model's events into navigation and fragment results. Dependencies are injected in
 * onAttach, and the view model comes from a saved-state factory. onCreateView binds the layout,
 * forces the root's first child to wrap its height and subscribes to the navigation, back and
 * result streams with the view's lifecycle. onViewCreated sizes the window to 90% of the screen
 * width.
 */
package ru.welreza.payments.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.Lazy
import javax.inject.Inject
import ru.welreza.payments.BR
import ru.welreza.payments.R
import ru.welreza.payments.base.di.InjectingSavedStateViewModelFactory

abstract class BaseDialogFragment<Binding: ViewDataBinding, WM: BaseViewModel> : AppCompatDialogFragment() {

    /**
     * Lazy, so the factory is only resolved when defaultViewModelProviderFactory is first read,
     * after injection in onAttach.
     */
    @Inject
    internal lateinit var abstractViewModelFactory: Lazy<InjectingSavedStateViewModelFactory>

    private var _binding: ViewDataBinding? = null

    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    val binding: ViewDataBinding
        get() = _binding!!

    protected abstract fun getLayoutId() : Int

    protected abstract fun getViewModel() : BaseViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = abstractViewModelFactory.get().createFactory(this)

    /**
     * Throws ClassCastException unless the host is a PaymentActivity. Injection runs before
     * super.onAttach, so the factory field is set before any later step reads it.
     */
    override fun onAttach(context: Context) {
        (requireActivity() as PaymentActivity).component
            .injectDialog(this as BaseDialogFragment<ViewDataBinding, BaseViewModel>)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false. A null binding aborts with a localized error.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)?: run { throw Exception(getString(R.string.ps_error_layout_id)) }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.vm, getViewModel())
        getViewModel().onCreateView()

        // Needs a ViewGroup root whose first child has MarginLayoutParams; otherwise the casts
        // throw.
        binding.root.wrapChildHeight()

        getViewModel().navigation().follow(viewLifecycleOwner, null) { navDirections ->
            if (navDirections != null) findNavController().navigate(navDirections) }

        getViewModel().navigateBack().follow(viewLifecycleOwner, false) { data ->
            if (data) findNavController().popBackStack() }

        getViewModel().resultEvents().observe(viewLifecycleOwner,
        Observer {data ->
            deliverResult(data)
        })

        return binding.root
    }

    private fun deliverResult(data: Any?) {
        data?.let {
            // Parents must listen on "FRAGMENT_REQUEST" and read "FRAGMENT_RESULT". Null results
            // are dropped, and bundleOf throws for value types a Bundle cannot hold.
            setFragmentResult("FRAGMENT_REQUEST", bundleOf("FRAGMENT_RESULT" to data))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        getViewModel().onViewCreated()
        // For example, a 1080 px wide screen gives a 972 px dialog, truncated to an integer.
        val width = ((resources.displayMetrics.widthPixels)*0.9).toInt()
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so it does not outlive the view.
        _binding = null
    }

    private fun View.wrapChildHeight() {
        (this as ViewGroup).getChildAt(0).apply {
            val params: MarginLayoutParams = layoutParams as MarginLayoutParams
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
    }

    companion object
}
