/*
 * Finds the six child views of the group item layout once and keeps them in public final fields,
 * so callers can fill the title, subtitle, icon, arrow and both chain views without searching
 * again. inflate builds the layout detached and passes it to bind, which either returns a complete
 * binding or throws.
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

public final class ItemGroupTrackingStatusBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView arrow;

    public final ImageView icon;

    public final View lowerChain;

    public final TextView subtitle;

    public final TextView title;

    public final View upperChain;

    public static ItemGroupTrackingStatusBinding bind(View paramView) {
        // i always holds the ID being looked up, so when any lookup returns null the nested checks
        // fall through with i naming that view; for example, a layout without subtitle leaves i
        // equal to R.id.subtitle.
        int i = R.id.arrow;
        ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(paramView, i);
        if (imageView2 != null) {
            i = R.id.icon;
            ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(paramView, i);
            if (imageView1 != null) {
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
                            if (view1 != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with a ClassCastException even if every
                                // child was found.
                                return new ItemGroupTrackingStatusBinding((ConstraintLayout)paramView, imageView2, imageView1, view2, textView2, textView1, view1);
                            }
                        }
                    }
                }
            }
        }
        // Turning the ID into its resource name lets the exception message name the missing view
        // instead of showing a bare number.
        String resourceName = paramView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemGroupTrackingStatusBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Inflating with false and calling addView only on request attaches the view at most once;
        // a true flag with a null parent throws on addView.
        View view = paramLayoutInflater.inflate(R.layout.item_group_tracking_status, paramViewGroup, false);
        if (paramBoolean)
            paramViewGroup.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments arrive in the order bind passes them: arrow, icon, lowerChain, subtitle, title,
     * upperChain; swapping the two ImageView or two TextView parameters would still compile but
     * mix up the fields.
     */
    private ItemGroupTrackingStatusBinding(ConstraintLayout param1ConstraintLayout, ImageView param1ImageView1, ImageView param1ImageView2, View param1View1, TextView param1TextView1, TextView param1TextView2, View param1View2) {
        this.rootView = param1ConstraintLayout;
        this.arrow = param1ImageView1;
        this.icon = param1ImageView2;
        this.lowerChain = param1View1;
        this.subtitle = param1TextView1;
        this.title = param1TextView2;
        this.upperChain = param1View2;
    }
}
