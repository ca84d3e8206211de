/*
 * Parcelable wrapper that lets the preview list be written into saved instance state and restored
 * from it.
 */
package com.norroria.welreza.client.android.ui.feedback.po

import android.os.Parcelable
import com.norroria.welreza.client.android.ui.sendezp.PreviewData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviewItemsListSavedInstanceState(val previews: List<PreviewData>) :
    Parcelable
