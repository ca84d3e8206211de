/*
 * Joins a stored preview row with its details row, which may be absent.
 */
package ru.welreza.entities.ti

import androidx.room.TypeConverters

@TypeConverters
data class TrackedItemStorage(
  val preview: TrackedItemPreviewStorage,
  val details: TrackedItemDetailStorage?,
) {
  companion object
}
