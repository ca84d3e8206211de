/*
 * Names a parcel adapter type for MaskFormatWatcher values; its class body declares no members of
 * its own.
 */
package com.norroria.welreza.client.android.ui.shared.bagger;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class MaskFormatWatcherBagger implements ParcelBagger<MaskFormatWatcher> {

}
