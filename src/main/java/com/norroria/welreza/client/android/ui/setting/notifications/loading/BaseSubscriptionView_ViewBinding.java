/*
 * Wires the progress and content children into a BaseSubscriptionView and clears them again on
 * unbind. Each per-view binding extends this class, calls this constructor first and calls this
 * unbind last.
 */
package com.norroria.welreza.client.android.ui.setting.notifications.loading;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class BaseSubscriptionView_ViewBinding implements Unbinder {
    private BaseSubscriptionView target;

    public BaseSubscriptionView_ViewBinding(BaseSubscriptionView target, View source) {
        this.target = target;

        // findRequiredView throws if the inflated layout lacks the id, and the quoted field name
        // goes into the message.
        target.mProgressView = Utils.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    }

    @Override
    public void unbind() {
        BaseSubscriptionView target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;
        target.mContentView = null;
    }
}
