package com.norroria.welreza.client.android.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class AboutAppFragment_ViewBinding implements Unbinder {
    private AboutAppFragment target;

    private View yandexLinkView;
    private View mellelorLinkView;

    /**
     * Each required lookup throws an exception naming the field or method when its id is absent
     * from source, so the layout must contain all four ids.
     */
    public AboutAppFragment_ViewBinding(final AboutAppFragment target, View source) {
        this.target = target;

        target.mCopyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field \'mCopyright\'", TextView.class);
        target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field \'mAppVersion\'", TextView.class);

        View yandexLink = Utils.findRequiredView(source, R.id.yandex_link, "method \'onLinkClicked\'");
        yandexLinkView = yandexLink;
        yandexLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinkClicked(v);
            }
        });

        View mellelorLink = Utils.findRequiredView(source, R.id.mellelor_link, "method \'onLinkClicked\'");
        mellelorLinkView = mellelorLink;
        mellelorLink.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinkClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AboutAppFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mCopyright = null;
            target.mAppVersion = null;

            // Removing the listeners drops the anonymous classes that capture target, so the views
            // no longer keep the fragment reachable.
            yandexLinkView.setOnClickListener(null);
            yandexLinkView = null;
            mellelorLinkView.setOnClickListener(null);
            mellelorLinkView = null;
        }
    }
}
