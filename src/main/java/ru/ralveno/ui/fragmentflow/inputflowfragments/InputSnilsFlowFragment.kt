/*
 * Flow step showing one text input, with a tooltip that opens AboutSnilsDialog. The text is shared
 * under key "TEXT" in a MutableLiveData<Bundle>. Once the flow passes that LiveData to setData,
 * the edit text both observes it and writes back to it through UtilsBindFlowDataStringWatcher. The
 * reference is kept in a fragment-scoped FlowViewModel, so onViewCreated can bind it again.
 */
package ru.ralveno.ui.fragmentflow.inputflowfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import extensions.onDebounceClick

import flow.FlowDataObserver
import flow.FlowFragment

import viewmodel.FlowViewModel

import ru.ralveno.sdk.R
import ru.ralveno.ui.fragmentflow.UtilsBindFlowDataStringWatcher
import ru.ralveno.ui.widgets.textinput.TextInputView

class InputSnilsFlowFragment : Fragment(), FlowFragment {

    /**
     * Assigned in onCreateView. A call to setData before that throws, because the property is
     * still uninitialized.
     */
    lateinit var viewModel: FlowViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this).get(FlowViewModel::class.java)
        return inflater.inflate(R.layout.fragment_snils_input, container, false)
    }

    override fun setData(data: MutableLiveData<Bundle>) {
        // Returning early on the same LiveData stops a second observer and watcher from being
        // added to the same edit text.
        if (viewModel.bundleData == data) {
            return
        }
        viewModel.bundleData = data
        val bundleData = viewModel.bundleData ?: return
        // textInputView and viewLifecycleOwner both need a created view, so setData has to come
        // after onCreateView.
        with (textInputView().editText) {
            bundleData.observe(viewLifecycleOwner, FlowDataObserver("TEXT", this))
            addTextChangedListener(UtilsBindFlowDataStringWatcher(bundleData, "TEXT"))
        }
    }

    override fun onResume() {
        super.onResume()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // REQUIRE_FOCUS defaults to true both when the key is absent and when there are no
        // arguments.
        val requireFocus = arguments?.getBoolean("REQUIRE_FOCUS", true) ?: true
        if (requireFocus) {
            textInputView().editText.requestFocus()
            imm?.showSoftInput(
                textInputView().editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        } else {
            textInputView().editText.clearFocus()
            imm?.hideSoftInputFromWindow(
                textInputView().editText.windowToken,
                0
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundleData = viewModel.bundleData
        if (bundleData != null) {
            with (textInputView().editText) {
                bundleData.observe(viewLifecycleOwner, FlowDataObserver("TEXT", this))
                addTextChangedListener(UtilsBindFlowDataStringWatcher(bundleData, "TEXT"))
            }
        } else {
            // Without shared data, the TEXT argument only fills the field at the start, and later
            // edits go nowhere.
            arguments?.getString("TEXT")?.let {
                textInputView().setText(it)
            }
        }
        arguments?.getString("TITLE")?.let {
            textInputView().setLabel(it)
        }
        val tooltip: TextView = requireView().findViewById(R.id.tooltip)
        tooltip.onDebounceClick {
            // Shown through childFragmentManager and tagged with the dialog's simple class name.
            AboutSnilsDialog().show(childFragmentManager, AboutSnilsDialog::class.java.simpleName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Looks up the view on every call. It works only while the fragment's view exists, because
     * requireView throws otherwise.
     */
    fun textInputView(): TextInputView {
        return requireView().findViewById(R.id.text_input_view_snils)
    }

}
