package com.norroria.welreza.client.android.base.view;

/** Component view, which is able to display in itself the animation of pull-refresh */
public interface PtrView extends LCView {
	/** @return Is a pull refresh displayed on the screen */
	boolean isPtrShown();

	/** @param ptrShown Is a pull refresh displayed on the screen */
	void setPtrShown(final boolean ptrShown);
}
