/*
 * Copies the fragment's public view-state fields into a Bundle and back, one key per field, so the
 * chat screen survives recreation. saveState runs from onSaveInstanceState and restoreState from
 * onViewCreated, so the keys must match between the two functions.
 */
package com.norroria.welreza.client.android.ui.chat

import android.net.Uri
import android.os.Bundle

internal fun restoreState(fragment: ChatFragment, savedInstanceState: Bundle?) {
    // A null bundle means a first creation, so the defaults from the fragment's initializers stay.
    if (savedInstanceState == null) {
        return
    }
    fragment.chatViewModel = savedInstanceState.getParcelable("mViewModel")
    fragment.isSendButtonHidden = savedInstanceState.getBoolean("mIsSendButtonHidden")
    fragment.isSendButtonActive = savedInstanceState.getBoolean("mIsSendButtonActive")
    fragment.areInputFieldsDisabled = savedInstanceState.getBoolean("mIsDisabledInputFields")
    fragment.showSendingProgress = savedInstanceState.getBoolean("mShowSendingProgress")
    fragment.needShowKeyboard = savedInstanceState.getBoolean("mIsNeedShowKeyboard")
    // Unchecked cast that depends on saveState having stored an ArrayList under this key.
    fragment.imageUris = savedInstanceState.getSerializable("mImageUris") as ArrayList<Uri>
    // The !! needs the string written by saveState and throws if the key is missing.
    fragment.stableText = savedInstanceState.getString("mStableText")!!
    fragment.isFullHistory = savedInstanceState.getBoolean("mIsFullHistory")
    // The safe cast yields null when the saved timestamp was null.
    fragment.lastErrorHistoryRequestTimestamp = savedInstanceState.getSerializable("mLastErrorHistoryRequestTimestamp") as? Long
}

internal fun saveState(fragment: ChatFragment, outState: Bundle) {
    // A null chatViewModel is stored as null and read back as null.
    outState.putParcelable("mViewModel", fragment.chatViewModel)
    outState.putBoolean("mIsSendButtonHidden", fragment.isSendButtonHidden)
    outState.putBoolean("mIsSendButtonActive", fragment.isSendButtonActive)
    outState.putBoolean("mIsDisabledInputFields", fragment.areInputFieldsDisabled)
    outState.putBoolean("mShowSendingProgress", fragment.showSendingProgress)
    outState.putBoolean("mIsNeedShowKeyboard", fragment.needShowKeyboard)
    outState.putSerializable("mImageUris", fragment.imageUris)
    outState.putString("mStableText", fragment.stableText)
    outState.putBoolean("mIsFullHistory", fragment.isFullHistory)
    outState.putSerializable("mLastErrorHistoryRequestTimestamp", fragment.lastErrorHistoryRequestTimestamp)
}
