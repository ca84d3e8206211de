/*
 * Finds the five child views of the tracking status item layout once and keeps them in public
 * final fields for callers that fill in the row. inflate builds the layout detached and passes it
 * to bind, which returns a binding only if every view is present and throws otherwise.
 */
package ru.welreza.feature.trackingstatuses.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welreza.feature.trackingstatuses.api.R;

public final class ItemTrackingStatusBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final View lowerChain;

    public final TextView subtitle;

    public final TextView title;

    public final View upperChain;

    public static ItemTrackingStatusBinding bind(View paramView) {
        // Each lookup first stores its ID in i, so a null result leaves i pointing at the missing
        // view; for example, a layout without upperChain reaches the throw with i equal to
        // R.id.upperChain.
        int i = R.id.icon;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(paramView, i);
        if (imageView != null) {
            i = R.id.lowerChain;
            View view2 = ViewBindings.findChildViewById(paramView, i);
            if (view2 != null) {
                i = R.id.subtitle;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(paramView, i);
                if (textView2 != null) {
                    i = R.id.title;
                    TextView textView1 = (TextView)ViewBindings.findChildViewById(paramView, i);
                    if (textView1 != null) {
                        i = R.id.upperChain;
                        View view1 = ViewBindings.findChildViewById(paramView, i);
                        // The root must be a ConstraintLayout; any other root type fails the cast
                        // even when all five children exist.
                        if (view1 != null)
                            return new ItemTrackingStatusBinding((ConstraintLayout)paramView, imageView, view2, textView2, textView1, view1);
                    }
                }
            }
        }
        // The exception message uses the resource name of i rather than the raw number, so it
        // names the missing view.
        String resourceName = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemTrackingStatusBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Attaching is done here instead of by inflate, so the view is added at most once; a true
        // flag with a null parent throws on addView.
        View view2 = paramLayoutInflater.inflate(R.layout.item_tracking_status, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view2);
        return bind(view2);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order matches the call in bind: icon, lowerChain, subtitle, title, upperChain;
     * swapping the two View or two TextView arguments would compile but mix up the fields.
     */
    private ItemTrackingStatusBinding(ConstraintLayout param1ConstraintLayout, ImageView param1ImageView, View param1View1, TextView param1TextView1, TextView param1TextView2, View param1View2) {
        this.rootView = param1ConstraintLayout;
        this.icon = param1ImageView;
        this.lowerChain = param1View1;
        this.subtitle = param1TextView1;
        this.title = param1TextView2;
        this.upperChain = param1View2;
    }
}
