/*
 * Base for bottom-sheet dialog fragments that wire a data-bound layout to an injected view model.
 * On attach, the hosting PaymentActivity's component injects a lazy factory, which then backs the
 * default view-model factory, and onCreate tells the view model it was created. onCreateView
 * inflates the subclass layout and binds the view model as the vm variable. It then turns the view
 * model's navigation, back and result streams into navigation calls and a fragment result.
 * onViewCreated keeps the root clear of the system bars.
 */
package ru.welreza.payments.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.welreza.payments.BR
import ru.welreza.payments.R
import ru.welreza.payments.base.di.InjectingSavedStateViewModelFactory

/**
 * Базовый класс для создания фрагмента с bottom dialog макетом.
 * @param Binding - класс из auto generated, должен указывать
 * на layout с корневым тегом bottom dialog root.
 */
abstract class BaseBottomDialogFragment<Binding : ViewDataBinding, WM : BaseViewModel> :
    BottomSheetDialogFragment() {

    // This property is only valid between onCreateView and onDestroyView.
    private var _binding: Binding? = null

    /**
     * Throws when read outside the onCreateView to onDestroyView window, while _binding is null.
     */
    val binding: Binding get() = _binding!!

    protected abstract val viewModel: WM

    /**
     * dagger.Lazy defers creating the factory until defaultViewModelProviderFactory first asks for
     * it.
     */
    @Inject
    internal lateinit var abstractViewModelFactory: dagger.Lazy<InjectingSavedStateViewModelFactory>

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        // The host must be a PaymentActivity, or the cast throws. Injecting here sets the factory
        // before onCreate first touches the view model.
        requireActivity()
            .let { it as PaymentActivity }
            .component
            .injectBottomDialog(targetFragment = this as BaseBottomDialogFragment<ViewDataBinding, BaseViewModel>)

        super.onAttach(context)
    }

    /**
     * Each read builds a factory for this fragment from the lazily created injected one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = abstractViewModelFactory.get().createFactory(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null binding, for example from a layout that is not a data-binding layout, becomes an
        // exception with a localized message.
        _binding = DataBindingUtil.inflate<Binding>(inflater, getLayoutId(), container, false)
            ?: kotlin.run { throw Exception(getString(R.string.ps_error_layout_id)) }

        binding.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setVariable(BR.vm, viewModel)
            // Runs after the lifecycle owner and the vm variable are set, but before the observers
            // below are registered.
            viewModel.onViewCreated()

            // Makes the root's first child wrap its content, so the sheet takes only the height it
            // needs. The root must be a ViewGroup whose first child has margin layout params.
            this.root.wrapChildHeight()
            // Observers are tied to viewLifecycleOwner, so they stop with the view and are added
            // again when the view is recreated.
            viewModel.navigation().observe(viewLifecycleOwner) { direction ->
                direction?.let { findNavController().navigate(it) }
            }

            // Only true pops the back stack; false is ignored.
            viewModel.navigateBack().observe(viewLifecycleOwner) { if (it) findNavController().popBackStack() }
            // Null results are skipped. Any other result is sent under the FRAGMENT_REQUEST key
            // with the value in FRAGMENT_RESULT, for a listener using the fragment result API.
            viewModel.resultEvents().observe(viewLifecycleOwner) { result ->
                if (result != null) {
                    setFragmentResult(
                        "FRAGMENT_REQUEST",
                        bundleOf("FRAGMENT_RESULT" to result),
                    )
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not kept; reading binding after this point
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the root's bottom margin to the system bars' bottom inset. For example, a 48 px
        // navigation bar gives a 48 px margin.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val bottomInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomInsets.bottom
            v.setLayoutParams(params)
            // Consuming the insets stops them from reaching child views, so they are not applied
            // twice.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Здесь следует вернуть идентификатор ресурса макета, которым надлежит раздуть фрагмент.
     * Например, для раздувания макета fragment_sample_full_screen
     * функция должна возвращать R.layout.fragment_sample_full_screen
     * @see [Binding]
     * @return идентификатор ресурса макета
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    private fun View.wrapChildHeight() {
        (this as ViewGroup).apply {
            getChildAt(0).apply {
                val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
            }
        }
    }
}
