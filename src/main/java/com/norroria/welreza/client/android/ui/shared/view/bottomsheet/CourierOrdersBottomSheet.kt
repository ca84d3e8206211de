/*
 * Shows a list of courier order items in a bottom sheet. newInstance stores the list in a field;
 * when the dialog is recreated, onCreateDialog takes the list from the saved bundle instead. It
 * then inflates the layout, attaches a linear layout manager and the adapter, and submits the
 * list. onSaveInstanceState stores the list so it survives recreation.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.databinding.DialogCourierOrdersBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.order_courier.CourierOrderItem
import com.norroria.welreza.client.android.ui.order_courier.CourierOrdersAdapter
import java.io.Serializable

class CourierOrdersBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Lazy because requireContext needs an attached fragment; the adapter is first touched in
     * onCreateDialog.
     */
    private val courierOrdersAdapter: CourierOrdersAdapter by lazy {
        CourierOrdersAdapter(requireContext().getPresentationComponent().stringProvider())
    }

    private var courierOrderItemsList: List<CourierOrderItem>? = null

    companion object {
        private const val KEY_COURIER_ORDERS_LIST = "KEY_COURIER_ORDERS_LIST"
        fun newInstance(courierOrderItemsList: List<CourierOrderItem>) = CourierOrdersBottomSheet().apply { this.courierOrderItemsList = courierOrderItemsList }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            // A restored list replaces whatever newInstance set on the earlier instance.
            courierOrderItemsList = it.getSerializable(KEY_COURIER_ORDERS_LIST) as List<CourierOrderItem>
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = DialogCourierOrdersBinding.inflate(dialog.layoutInflater)

        dialog.setContentView(wrapContentView(binding.root))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = courierOrdersAdapter
        courierOrdersAdapter.submitList(courierOrderItemsList)

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cast expects the held list to be Serializable at runtime; onCreateDialog reads it
        // back under the same key.
        outState.putSerializable(KEY_COURIER_ORDERS_LIST, courierOrderItemsList as Serializable)
        super.onSaveInstanceState(outState)
    }
}
