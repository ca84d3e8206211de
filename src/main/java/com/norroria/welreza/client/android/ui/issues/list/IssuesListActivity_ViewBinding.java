/*
 * Binds the activity's toolbar field to the R.id.toolbar view on construction and clears it again
 * on unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.norroria.welreza.client.android.ui.issues.list;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public class IssuesListActivity_ViewBinding implements Unbinder {
	private IssuesListActivity target;


	public IssuesListActivity_ViewBinding(IssuesListActivity target, View source) {
		this.target = target;
		target.mToolbar = butterknife.a.c_2.b(source, R.id.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
	}


	@Override
	public void unbind() {
		IssuesListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the field, so any later unbind fails fast.
		this.target = null;
		target.mToolbar = null;
	}
}
