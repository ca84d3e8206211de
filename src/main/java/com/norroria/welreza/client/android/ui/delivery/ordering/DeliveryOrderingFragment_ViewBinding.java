/*
 * Copies views of a DeliveryOrderingFragment into its fields by id and wires its two buttons to
 * the fragment's click handlers. unbind undoes all of this. The constructor fails at once if any
 * required id is missing from the root view. It keeps its own references to both clickable views,
 * so unbind can remove their listeners after it clears the fragment's fields. Subclass bindings
 * call this constructor first and then bind their own fields. In unbind they clear their own
 * fields before calling super.unbind.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public class DeliveryOrderingFragment_ViewBinding implements Unbinder {
    private DeliveryOrderingFragment target;
    private View orderingButton;
    /**
     * The fragment has no field for this button, so this reference is the only way unbind can
     * reach it to remove the click listener.
     */
    private View aboutServiceButton;

    public DeliveryOrderingFragment_ViewBinding(final DeliveryOrderingFragment target, View view) {
        this.target = target;

        target.mFocusEater = Utils.findRequiredView(view, R.id.focus_eater, "field 'mFocusEater'");
        target.mFirstFooterLabelView = Utils.findRequiredViewAsType(view, R.id.footer_label_1, "field 'mFirstFooterLabelView'", TextView.class);
        target.mSecondFooterLabelView = Utils.findRequiredViewAsType(view, R.id.footer_label_2, "field 'mSecondFooterLabelView'", TextView.class);

        {
            View view1 = Utils.findRequiredView(view, R.id.ordering_button, "field 'mOrderingButton' and method 'onOrderingButtonClick'");
            target.mOrderingButton = view1;
            orderingButton = view1;
            // ButterKnife's debouncing listener ignores taps that come in quick succession, so one
            // burst of taps calls onOrderingButtonClick only once.
            view1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View vw) {
                    target.onOrderingButtonClick();
                }
            });
        }

        {
            View view1 = Utils.findRequiredView(view, R.id.about_service_button, "method 'onAboutServiceClick'");
            aboutServiceButton = view1;
            view1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View vw) {
                    target.onAboutServiceClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        DeliveryOrderingFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing views
        // that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mFocusEater = null;
        target.mFirstFooterLabelView = null;
        target.mSecondFooterLabelView = null;
        target.mOrderingButton = null;
        // Removing the listeners drops the anonymous classes' references to the fragment, which
        // would otherwise stay reachable through the views.
        orderingButton.setOnClickListener(null);
        orderingButton = null;
        aboutServiceButton.setOnClickListener(null);
        aboutServiceButton = null;
    }
}
