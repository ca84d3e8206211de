/*
 * A DataPicker variant that preselects the entry whose digits are numerically nearest a target
 * value. Its newInstance factory packs the title, the grouped data, the key order and the selected
 * identifier into the fragment's arguments Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.os.Bundle
import androidx.annotation.StringRes
import com.norroria.welreza.client.android.ui.shared.viewmodel.DataPickerViewModel
import kotlin.math.abs

class DateTimePicker : DataPicker() {
    // Index of the entry whose numeric value is closest to the target one
    override fun findDefaultIndex(data: List<String>, targetValue: String): Int {
        // Only the digits are kept, so "10:30" becomes 1030; a value with no digits, or with too
        // many digits to fit in an Int, becomes 0.
        val target = targetValue.extractDigits()

        val distances = data.map {
            abs(target - it.extractDigits())
        }

        // With target 1030 and entries "10:00" and "11:00", the distances are 30 and 70, so index
        // 0 wins. A tie keeps the earlier index, and empty data returns 0.
        return distances.indices.minByOrNull { distances[it] } ?: 0
    }

    private fun String.extractDigits() = this
        .filter { it.isDigit() }
        .toIntOrNull() ?: 0

    companion object {
        fun newInstance(
            @StringRes title: Int,
            data: LinkedHashMap<String, List<DataPickerViewModel>>,
            selectedIdentifier: String?
        ): DateTimePicker {
            val args = Bundle().apply {
                putInt("key_title", title)
                putSerializable("key_data", data)
                // The key order is also stored as its own list, beside the serialized map.
                putStringArrayList("key_data_order", ArrayList(data.keys))
                putString("key_selected_identifier", selectedIdentifier)
            }

            val fragment = DateTimePicker()
            fragment.arguments = args
            return fragment
        }
    }
}
