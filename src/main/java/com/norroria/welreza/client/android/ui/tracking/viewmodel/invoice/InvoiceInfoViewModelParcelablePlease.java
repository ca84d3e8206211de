/*
 * Copies the three string fields of an InvoiceInfoViewModel to and from a Parcel; readFromParcel
 * must read them in the same order writeToParcel writes them: title, texts, then summary cost.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice;

import android.os.Parcel;

public class InvoiceInfoViewModelParcelablePlease {

	public static void writeToParcel(InvoiceInfoViewModel object, Parcel dest, int flags) {
		dest.writeString(object.mTitle);
		dest.writeString(object.mTexts);
		dest.writeString(object.mSummaryCost);
	}

	public static void readFromParcel(InvoiceInfoViewModel object, Parcel source) {
		object.mTitle = source.readString();
		object.mTexts = source.readString();
		object.mSummaryCost = source.readString();
	}

}
