package com.norroria.welreza.client.android.ui.shared.bagger;

import com.hannesdorfmann.parcelableplease.ParcelBagger;

import java.util.List;

/**
 * ParcelBagger for List of String fields.
 */
public class StringListBagger implements ParcelBagger<List<String>> {

}
