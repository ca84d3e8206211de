package com.norroria.welreza.client.android.base.view;

/** View component for displaying errors */
public interface BaseErrorDialogView {
	/** Displays the dialog with a message about the lack of connection to the Internet  */
	void showConnectionErrorDialog();

	/** Displays the dialog with a message about unknown error  */
	void showUnknownErrorDialog();
}
