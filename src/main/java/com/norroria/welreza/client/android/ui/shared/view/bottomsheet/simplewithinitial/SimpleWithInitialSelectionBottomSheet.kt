/*
 * A bottom sheet dialog that lists strings under a title, marks the preselected one, and on a tap
 * passes the row index to a listener and then closes. showFor packs the list, title and selection
 * into arguments. It then shows the sheet on the target fragment's parent fragment manager, with
 * that fragment set as target. onCreateDialog reads the arguments, lets saved state override them,
 * inflates the layout and wires the adapter. onSaveInstanceState writes the same three values
 * under separate keys so a recreated dialog can restore them.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.simplewithinitial

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.databinding.DialogSimpleWithInitialSelectionBottomsheetBinding
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.BaseBottomSheetDialogFragment

class SimpleWithInitialSelectionBottomSheet : BaseBottomSheetDialogFragment() {

    private var _binding: DialogSimpleWithInitialSelectionBottomsheetBinding? = null
    /**
     * Only usable between onCreateDialog and onDestroyView; outside that span the !! throws.
     */
    val binding get() = _binding!!

    private var items: List<String>? = null
    private var title: String? = null
    private var selectedItem: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // Arguments supply the first values. restoreState below replaces them when the dialog is
        // recreated from saved state.
        items = args?.getSerializable(ARG_FOR_ITEMS) as List<String>?
        title = args?.getString(ARG_FOR_TITLE)
        selectedItem = args?.getString(ARG_FOR_SELECTED_ITEM)
        val dialog = super.onCreateDialog(savedInstanceState)
        _binding = DialogSimpleWithInitialSelectionBottomsheetBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(wrapContentView(binding.root))
        // This runs before title and items are used, so restored values take precedence over the
        // arguments.
        restoreState(savedInstanceState)
        binding.title.text = title
        binding.recyclerItems.run {
            if (items == null) {
                dialog.dismiss()
            }
            layoutManager = LinearLayoutManager(requireContext())
            adapter =
                SimpleWithInitialSelectionAdapter(
                    items!!,
                    selectedItem!!
                ) { position ->
                    // The listener is looked up on the target fragment, then the parent fragment, then the activity
                    if (targetFragment is SimpleWithInitialSelectionBottomSheetListener) {
                        (targetFragment as SimpleWithInitialSelectionBottomSheetListener).onItemSelected(position)
                    } else if (parentFragment is SimpleWithInitialSelectionBottomSheetListener) {
                        (parentFragment as SimpleWithInitialSelectionBottomSheetListener).onItemSelected(position)
                    } else if (activity is SimpleWithInitialSelectionBottomSheetListener) {
                        (activity as SimpleWithInitialSelectionBottomSheetListener).onItemSelected(position)
                    }
                    // The sheet closes after any tap, whether or not a listener was found.
                    dialog.dismiss()
                }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here ties its lifetime to the view.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            // The cast needs items to be an ArrayList at runtime, because putSerializable takes a
            // Serializable value.
            putSerializable(KEY_FOR_ITEMS, items as ArrayList<String>)
            putString(KEY_FOR_TITLE, title)
            putString(KEY_FOR_SELECTED_ITEM, selectedItem)
        }
        super.onSaveInstanceState(outState)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // This only runs when saved state exists; on first creation the argument values are
            // kept.
            items = getSerializable(KEY_FOR_ITEMS) as List<String>
            title = getString(KEY_FOR_TITLE)
            selectedItem = getString(KEY_FOR_SELECTED_ITEM)
        }
    }

    /**
     * Receives the index, within the items list, of the tapped row.
     */
    interface SimpleWithInitialSelectionBottomSheetListener {
        fun onItemSelected(index: Int)
    }

    private fun showWithTarget(
        fragmentManager: FragmentManager,
        tag: String,
        target: Fragment?
    ) {
        // Request code 0 is passed; the target set here is the first place the click callback
        // looks for a listener.
        setTargetFragment(target, 0)
        show(fragmentManager, tag)
    }

    companion object {
        private const val ARG_FOR_ITEMS = "ARG_FOR_ITEMS"
        private const val ARG_FOR_TITLE = "ARG_FOR_TITLE"
        private const val ARG_FOR_SELECTED_ITEM = "ARG_FOR_SELECTED_ITEM"
        private const val KEY_FOR_ITEMS = "KEY_FOR_ITEMS"
        private const val KEY_FOR_TITLE = "KEY_FOR_TITLE"
        private const val KEY_FOR_SELECTED_ITEM = "KEY_FOR_SELECTED_ITEM"

        private fun getFragmentTag(): String {
            // The class name is used as the tag, so every sheet shown through showFor shares one
            // tag.
            return SimpleWithInitialSelectionBottomSheet::class.java.name
        }

        /**
         * The target fragment both hosts the sheet, through its parentFragmentManager, and
         * receives the callback if it implements the listener. documents must be an ArrayList at
         * runtime because of the cast below.
         */
        fun showFor(targetFragment: Fragment, documents: List<String>, title: String, selectedItem: String) {
            val bottomSheet = SimpleWithInitialSelectionBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putSerializable(ARG_FOR_ITEMS, documents as ArrayList<String>)
                putString(ARG_FOR_TITLE, title)
                putString(ARG_FOR_SELECTED_ITEM, selectedItem)
            }
            bottomSheet.showWithTarget(
                targetFragment.parentFragmentManager,
                getFragmentTag(),
                targetFragment
            )
        }
    }
}
