/*
 * Lets the user pick one document from a list passed in the arguments, and hands the chosen
 * DocumentsViewModel to a SelectionListener. The companion show method packs the list into the
 * arguments bundle and shows the dialog under its class name. onCreateDialog inflates the binding,
 * and setupAdapter reads the list back and wires each row click to the listener before dismissing.
 * The listener is looked up in the target fragment, then the parent fragment, then the activity.
 * The binding is created in onCreateDialog and cleared in onDestroyView, so getBinding only works
 * between those two calls.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.base.view.dialog_fragment.SelectionAdapter
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel
import tb.DocumentSelectionBinding

class DocumentSelectionDialog : AppCompatDialogFragment() {

    private var binding: DocumentSelectionBinding? = null
    private lateinit var selectionAdapter: SelectionAdapter
    private lateinit var viewModels: List<DocumentsViewModel>

    fun inflateBinding(layoutInflater: LayoutInflater): DocumentSelectionBinding {
        return DocumentSelectionBinding.inflate(layoutInflater)
    }

    fun getBinding(): DocumentSelectionBinding {
        // Throws NullPointerException if called before onCreateDialog or after onDestroyView.
        return this.binding!!
    }

    fun setupAdapter(binding: DocumentSelectionBinding, savedInstanceState: Bundle?) {
        // collect all data from arguments
        viewModels = arguments?.getParcelableArrayList<DocumentsViewModel>(ARG_DOCUMENTS_VIEW_MODEL)
            ?: throw  IllegalStateException("Required argument $ARG_DOCUMENTS_VIEW_MODEL does not exists")

        // only the title of each document is shown
        val titles = viewModels.map { t -> t.title }
        // Titles are built in the same order as viewModels, so the clicked row position indexes
        // the matching view model directly.
        selectionAdapter = SelectionAdapter(titles) { position ->
            val targetFragmentOrActivity =
                (targetFragment as? SelectionListener
                    ?: parentFragment as? SelectionListener
                    ?: activity as? SelectionListener)
            // If no listener is found, the selection is ignored, but the dialog still closes.
            targetFragmentOrActivity?.onDocumentSelected(viewModels[position])
            dismissDialog()
        }

    }

    fun showDialog(fm: FragmentManager, tag: String?, targetFragment: Fragment) {
        // The request code is 0; the target set here is the first place the click handler checks
        // for a listener.
        setTargetFragment(targetFragment, 0)
        show(fm, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = inflateBinding(layoutInflater)
        // This call must come before the recycler view is configured, because it creates the
        // lateinit selectionAdapter.
        setupAdapter(binding = getBinding(), savedInstanceState)
        with(getBinding().recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectionAdapter
        }

        return AlertDialog.Builder(requireActivity())
            .setView(getBinding().root)
            .create()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun dismissDialog() {
        this.dialog?.dismiss()
    }

    interface SelectionListener {
        fun onDocumentSelected(documentsViewModel: DocumentsViewModel)
    }

    companion object {
        private val className: String = DocumentSelectionDialog::class.java.name
        private const val ARG_DOCUMENTS_VIEW_MODEL = "ARG_DOCUMENTS_VIEW_MODEL"

        fun getClassName(): String {
            return className
        }

        fun show(targetFragment: Fragment, documentsList: List<DocumentsViewModel>) {
            // The list must be an ArrayList at runtime: putParcelableArrayList needs this cast,
            // and the cast fails for any other list type.
            val documents = documentsList as ArrayList<DocumentsViewModel>
            val fm = targetFragment.parentFragmentManager
            // A dialog already added under this tag is left showing as it is; the new
            // documentsList is then not applied.
            var dialog = fm.findFragmentByTag(getClassName()) as? DocumentSelectionDialog
            if (dialog == null) {
                dialog = DocumentSelectionDialog()
                val bundle = Bundle().apply {
                    putParcelableArrayList(ARG_DOCUMENTS_VIEW_MODEL, documents)
                }
                dialog.arguments = bundle
            }
            // Show is skipped when the found dialog is already added, so the same fragment is not
            // added twice.
            if (!dialog.isAdded) {
                dialog.showDialog(fm, getClassName(), targetFragment)
            }
        }
    }

}
