/*
 * Parcelable row model that pairs a consolidated delivery item with its checked, enabled and
 * over-weight flags.
 */
package com.norroria.welreza.client.android.ui.tracking.details.consolidate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.welreza.entities.ti.deliveries.ConsolidatedDeliveryItem

@Parcelize
data class ConsolidateDeliveryItemVM(
  val item: ConsolidatedDeliveryItem,
  val isChecked: Boolean,
  val isEnabled: Boolean,
  val isOverWeight: Boolean
) : Parcelable
