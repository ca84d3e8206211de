/*
 * Writes an edit field's text into a shared LiveData<Bundle> under bundleKey after every change.
 * Only afterTextChanged does anything.
 */
package ru.ralveno.ui.fragmentflow

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData

class UtilsBindFlowDataStringWatcher(
    @JvmField val bundleData: MutableLiveData<Bundle>,
    @JvmField val bundleKey: String) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()
        // Unchanged text is skipped so the LiveData is not set again with the same value. For
        // example, a null editable matches a bundle that has no such key.
        if (text == bundleData.value?.getString(bundleKey)) return
        (bundleData.value ?: Bundle()).apply {
            putString(bundleKey, text)
        }.let(bundleData::setValue)
    }
}
