/*
 * Connects a SplashFragment's six view fields and its single onClick handler to views found by id
 * under a source view. The primary, secondary and close buttons each get a debounced click
 * listener that passes the clicked view to onClick, which branches on its id. Those three views
 * are also kept here so unbind can detach the listeners after nulling the fragment's fields;
 * unbind works once and throws on a repeat call.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class SplashFragment_ViewBinding implements Unbinder
{
    private SplashFragment target;

    /**
     * Held separately because unbind nulls the fragment's button fields before it removes the
     * listeners, and the close button has no fragment field at all.
     */
    private View primaryButtonView;
    private View secondaryButtonView;
    private View closeButtonView;

    public SplashFragment_ViewBinding(final SplashFragment target, View source)
    {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'mTitleView'", TextView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.ad_text, "field 'mTextView'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_primary, "field 'mPrimaryButton' and method 'onClick'");
        // The view found once is both cast for the field and given the listener, so the id must
        // name a TextView.
        target.mPrimaryButton = Utils.castView(view, R.id.button_primary, "field 'mPrimaryButton'", TextView.class);
        primaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing the clicked view lets the one handler tell the three buttons apart by
                // id.
                target.onClick(v);
            }
        });
        target.mSecondaryText = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'mSecondaryText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_secondary, "field 'mSecondaryButton' and method 'onClick'");
        target.mSecondaryButton = Utils.castView(view, R.id.button_secondary, "field 'mSecondaryButton'", TextView.class);
        secondaryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for its click only; the fragment stores no reference to the close button.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        final SplashFragment target = this.target;
        // A null target means bindings were cleared already, so a second unbind fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleView = null;
        target.mTextView = null;
        target.mImage = null;
        target.mPrimaryButton = null;
        target.mSecondaryText = null;
        target.mSecondaryButton = null;


        // Removing the listeners stops later clicks from reaching a fragment whose views are gone.
        primaryButtonView.setOnClickListener(null);
        primaryButtonView = null;
        secondaryButtonView.setOnClickListener(null);
        secondaryButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
