package com.norroria.welreza.client.android.ui.tracking.blank_generator

import android.os.Bundle
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel

/**
 * A null bundle means there is no saved state, so every field keeps its current value. Each key
 * read here must match the one written in saveState.
 */
internal fun BlankGeneratorFragment.restoreState(inState: Bundle?) {
    if (inState == null) return

    searchType = inState.getInt("mSearchType")
    autoFillType = inState.getInt("mAutoFillType")
    suggestionViewModel = inState.getParcelable("mSuggestionViewModel")
    documentsViewModels = inState.getSerializable("mDocumentsViewModels")
            as? ArrayList<DocumentsViewModel>
    selectedDocument = inState.getParcelable("mSelectedDocument")
    searching = inState.getBoolean("mSearching")
    ignoreTextChanges = inState.getBoolean("mIgnoreTextChanges")
}

/**
 * Renaming a key here without the same change in restoreState makes that value come back as the
 * type's default or null after recreation.
 */
internal fun BlankGeneratorFragment.saveState(outState: Bundle) {
    outState.putInt("mSearchType", searchType)
    outState.putInt("mAutoFillType", autoFillType)
    outState.putParcelable("mSuggestionViewModel", suggestionViewModel)
    outState.putSerializable("mDocumentsViewModels", documentsViewModels)
    outState.putParcelable("mSelectedDocument", selectedDocument)
    outState.putBoolean("mSearching", searching)
    outState.putBoolean("mIgnoreTextChanges", ignoreTextChanges)
}
