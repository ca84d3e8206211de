package com.norroria.welreza.client.android.ui.shared.bagger;

import com.hannesdorfmann.parcelableplease.ParcelBagger;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModel;

import java.util.Set;

/**
 * ParcelBagger for a Set of ComplaintViewModel fields.
 */
public class ComplaintsSetBagger implements ParcelBagger<Set<ComplaintViewModel>> {

}
