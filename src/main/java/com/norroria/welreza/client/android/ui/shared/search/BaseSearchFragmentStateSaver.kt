/*
 * Extension functions that write a BaseSearchFragment's display flags, saved query and suggestions
 * into a Bundle and read them back. The two functions pair fields by string key, so any key change
 * must be made in both of them.
 */
package com.norroria.welreza.client.android.ui.shared.search

import android.os.Bundle
import android.os.Parcelable

fun BaseSearchFragment<*, *, *, *>.saveState(outState: Bundle) {
    outState.putBoolean("mProgressShown", this.focusEnabled)
    outState.putBoolean("mContentShown", this.showingSuggestions)
    outState.putBoolean("mErrorTextShown", this.noResultsState)
    outState.putBoolean("mErrorConnectionTextShown", this.networkErrorState)
    outState.putBoolean("mEmptyTextShown", this.notFoundState)
    outState.putString("mSearchText", this.savedQuery)
    outState.putParcelable("mSuggestions", this.suggestions)
}

fun <S : Parcelable> BaseSearchFragment<S, *, *, *>.restoreState(savedInstanceState: Bundle?) {
    // A null bundle leaves every field as it is, and keys absent from a non-null bundle read back
    // as false or null.
    savedInstanceState ?: return
    this.focusEnabled = savedInstanceState.getBoolean("mProgressShown")
    this.showingSuggestions = savedInstanceState.getBoolean("mContentShown")
    this.noResultsState = savedInstanceState.getBoolean("mErrorTextShown")
    this.networkErrorState = savedInstanceState.getBoolean("mErrorConnectionTextShown")
    this.notFoundState = savedInstanceState.getBoolean("mEmptyTextShown")
    this.savedQuery = savedInstanceState.getString("mSearchText")
    // The type parameter S lets the stored Parcelable be read back as Suggestions<S>.
    this.suggestions = savedInstanceState.getParcelable<Suggestions<S>>("mSuggestions")
}
