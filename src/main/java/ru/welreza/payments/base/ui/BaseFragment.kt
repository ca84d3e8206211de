/*
 * Base for screens whose data-binding layout is driven by a view model. The fragment is injected
 * through the hosting activity's component, forwards lifecycle callbacks to the view model and
 * turns the view model's LiveData into title changes, navigation, snackbars, dialogs, activity
 * finishing and fragment results. Injection in onAttach must come before onCreate, which already
 * calls the view model. The observers are tied to the view lifecycle and are set up again in each
 * onCreateView.
 */
package ru.welreza.payments.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.Lazy
import javax.inject.Inject
import ru.welreza.payments.BR
import ru.welreza.payments.R
import ru.welreza.payments.base.di.InjectingSavedStateViewModelFactory
import ru.welreza.payments.tools.showSnackbar

/**
 * Follows one of the view model's events once: it is cleared as it is taken, so a view made anew
 * doesn't follow it again.
 */
internal fun <T> MutableLiveData<T>.follow(owner: LifecycleOwner, cleared: T, action: (T) -> Unit) =
    observe(owner) { if (it != cleared) { value = cleared; action(it) } }

abstract class BaseFragment<Binding : ViewDataBinding, WM : BaseViewModel> : Fragment() {

    @Inject
    internal lateinit var abstractViewModelFactory: Lazy<InjectingSavedStateViewModelFactory>

    /**
     * Read whenever a ViewModelProvider for this fragment needs a default factory, so injection
     * from onAttach must already have run.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = abstractViewModelFactory.get().createFactory(this)

    override fun onAttach(context: Context) {
        // The host must be PaymentActivity or this cast throws; the unchecked cast lets every
        // subclass use the one injection method.
        @Suppress("UNCHECKED_CAST")
        (requireActivity() as PaymentActivity).component
            .injectFragment(this as BaseFragment<ViewDataBinding, BaseViewModel>)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
        // The first back press notifies the view model, disables this callback and re-dispatches
        // the press, so the next handler or the default back handling runs; the callback stays off
        // afterwards.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the returned root itself; a null binding, as for a layout
        // without data binding, becomes an exception.
        val binding = DataBindingUtil.inflate<Binding>(
            inflater,
            layoutId,
            container,
            false
        )
            ?: throw Exception(getString(R.string.ps_error_layout_id))
        _binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.vm, viewModel)

        // Results under REQUEST_KEY arrive as the wrapper built by deliverFragmentResult, with the
        // payload under FRAGMENT_RESULT.
        setFragmentResultListener(REQUEST_KEY) { requestKey, bundle ->
            if (requestKey == REQUEST_KEY) {
                viewModel.onFragmentResult(bundle)
            }
        }

        // Seeds the view model's title with the current action-bar title before observing it, so
        // the bar keeps its text until the view model changes it.
        val title = "${(requireActivity() as AppCompatActivity).supportActionBar!!.title}"
        viewModel.title().value = title
        viewModel.title().observe(viewLifecycleOwner) {
            (requireActivity() as AppCompatActivity).supportActionBar!!.title = it
        }
        viewModel.onCreateView()
        // If navigating throws, the stack is popped back to mainFragment, which is kept, and the
        // error is only printed.
        viewModel.navigation().follow(viewLifecycleOwner, null) { navDirections ->
            navDirections?.let {
                try {
                    findNavController().navigate(navDirections)
                } catch (ex: Exception) {
                    findNavController().popBackStack(R.id.mainFragment, false)
                    ex.printStackTrace()
                }
            }
        }
        // Pops everything above mainFragment first, so the stack ends as mainFragment and then the
        // target.
        viewModel.deepLinkRequest().follow(viewLifecycleOwner, null) { navOptionsDirections ->
            navOptionsDirections?.run {
                findNavController().navigate(
                    navOptionsDirections, NavOptions.Builder()
                        .setPopUpTo(R.id.mainFragment, false).build()
                )
            }
        }
        viewModel.navigateBack().follow(viewLifecycleOwner, false) {
            if (it) {
                findNavController().popBackStack()
            }
        }
        viewModel.closeActivity().follow(viewLifecycleOwner, false) {
            if (it) {
                requireActivity().finish()
            }
        }
        // This uses plain observe, not follow, so the last params stay set and are shown again
        // whenever a new view starts observing.
        viewModel.snackbar().observe(viewLifecycleOwner) { params ->
            params?.let {
                requireBinding().root.showSnackbar(params)
            }
        }
        // Shared by the two observers below; only the dialog last shown from this view is
        // dismissed.
        var dialog: AppCompatDialogFragment? = null
        viewModel.dialog().follow(viewLifecycleOwner, null) { params ->
            params?.run {
                dialog = SimpleDialog.show(this@BaseFragment, params)
            }
        }
        viewModel.dismissDialog().follow(viewLifecycleOwner, false) {
            if (it) {
                dialog?.dismiss()
            }
        }
        // A non-null bundle first drops this fragment's own listener, so the result it sets is not
        // handed back to itself, and is then passed on; null does nothing.
        viewModel.fragmentResult().observe(viewLifecycleOwner) { bundle ->
            if (bundle != null) clearFragmentResultListener(REQUEST_KEY)
            deliverFragmentResult(this, bundle)
        }
        return binding.root
    }

    protected abstract val layoutId: Int
    protected abstract val viewModel: WM
    private var _binding: Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; throws outside that span.
     */
    fun requireBinding(): Binding = _binding!!
    protected val binding: Binding get() = requireBinding()

    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        private const val REQUEST_KEY = "FRAGMENT_REQUEST"
        private const val FRAGMENT_RESULT = "FRAGMENT_RESULT"

        private fun deliverFragmentResult(fragment: BaseFragment<*, *>, data: Bundle?) {
            data?.let {
                fragment.setFragmentResult(REQUEST_KEY, bundleOf(FRAGMENT_RESULT to data))
            }
        }
    }
}
