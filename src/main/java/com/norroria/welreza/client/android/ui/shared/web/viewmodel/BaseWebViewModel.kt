/*
 * Records which of three screens a web fragment is showing, starting at loading, and makes that
 * record parcelable so it can be saved with instance state.
 */
package com.norroria.welreza.client.android.ui.shared.web.viewmodel

import android.os.Parcel
import android.os.Parcelable

class BaseWebViewModel() : Parcelable {

    // 0 - loading, 1 - web view shown, 2 - error
    private var state: Int = 0

    fun isWebViewShown(): Boolean = state == 1

    fun isLoading(): Boolean = state == 0

    fun showWebView() {
        state = 1
    }

    fun showError() {
        state = 2
    }

    fun showLoading() {
        state = 0
    }

    /**
     * Only the single int is written, and the parcel constructor reads exactly one int back, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR, because the Parcelable framework looks up a field with that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BaseWebViewModel> {
        override fun createFromParcel(parcel: Parcel): BaseWebViewModel {
            return BaseWebViewModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseWebViewModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(
        parcel: Parcel
    ) : this() {
        state = parcel.readInt()
    }
}
