/*
 * Writes the fragment's selection indices, suggestion models and two flags into a Bundle and reads
 * them back. The two functions must use the same key for each field. Several keys differ from the
 * field names they carry, so a key must be changed in both places at once.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator

import android.os.Bundle
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel

internal fun BlankGeneratorFragment.restoreState(inState: Bundle?) {
    // A null bundle leaves every field at its current value.
    if (inState == null) return

    selectedDocumentType = inState.getInt("mSearchType")
    selectedDocumentIndex = inState.getInt("mAutoFillType")
    suggestionViewModel = inState.getParcelable("mSuggestionViewModel")
    // The as? cast gives null instead of throwing when the key is absent or holds another type.
    addressSuggestions = inState.getSerializable("mDocumentsViewModels")
            as? ArrayList<DocumentsViewModel>
    documentsViewModel = inState.getParcelable("mSelectedDocument")
    postalCodeValid = inState.getBoolean("mSearching")
    updatingText = inState.getBoolean("mIgnoreTextChanges")
}

internal fun BlankGeneratorFragment.saveState(outState: Bundle) {
    // Each key here must match its getter in restoreState, or the value comes back as the type's
    // default.
    outState.putInt("mSearchType", selectedDocumentType)
    outState.putInt("mAutoFillType", selectedDocumentIndex)
    outState.putParcelable("mSuggestionViewModel", suggestionViewModel)
    outState.putSerializable("mDocumentsViewModels", addressSuggestions)
    outState.putParcelable("mSelectedDocument", documentsViewModel)
    outState.putBoolean("mSearching", postalCodeValid)
    outState.putBoolean("mIgnoreTextChanges", updatingText)
}
