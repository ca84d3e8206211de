/*
 * Holds the row ViewHolder for the delivered tracked item list. Its constructor looks up every
 * child view once by id and keeps it in a public field. The adapter binder and
 * DeliveredTrackedItemAnimator then use those fields directly, without searching the layout again.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public class DeliveredTrackedItemAdapterHolders {

    /**
     * This class implements several ViewHolder Pattern
     */

    private DeliveredTrackedItemAdapterHolders() {
        //no instance
    }


    /**
     * Nested static so it can be created without an outer instance; the private constructor above
     * only blocks instances of the container.
     */
    @SuppressLint("ResourceType")
    public static class
    DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as a plain View because only its visibility and position matter; the animator
         * reaches it through this field.
         */
        public View divider;
        public LinearLayout content;
        public ImageView icon;
        public TypefaceTextView title;
        public TypefaceTextView secondaryTitle;
        public TypefaceTextView deliveryPeriod;
        public ViewGroup ratingContainer;
        public RatingBar ratingBar;
        public TypefaceTextView evaluateTitle;
        public LinearLayout complaintsContainer;
        public TypefaceTextView evaluateBtn;
        public ImageView detailsButton;
        public TypefaceTextView thankYouLabel;

        /**
         * findViewById returns null for an id the inflated layout does not contain, and each cast
         * throws ClassCastException if the view there has a different class. Both failures show up
         * at creation time, not at bind time.
         */
        public DELIVERED_TRACKED_ITEM_VIEW_TYPEViewHolder(final View rootView) {
            super(rootView);
            content = (LinearLayout) rootView.findViewById(R.id.content);
            icon = (ImageView) rootView.findViewById(R.id.icon);
            secondaryTitle = (TypefaceTextView)
                    rootView.findViewById(R.id.title_secondary);
            title = (TypefaceTextView)
                    rootView.findViewById(R.id.title);
            deliveryPeriod = (TypefaceTextView)
                    rootView.findViewById(R.id.delivery_period);
            // Typed as ViewGroup, not a concrete layout, so the layout can change its container
            // class without this cast failing.
            ratingContainer = (ViewGroup) rootView.findViewById(R.id.rating_container);
            ratingBar = (RatingBar)
                    rootView.findViewById(R.id.tracking_evaluation_rating_bar);
            evaluateTitle = (TypefaceTextView)
                    rootView.findViewById(R.id.evaluate_title);
            complaintsContainer = (LinearLayout) rootView.findViewById(R.id.complaints_container);
            evaluateBtn = (TypefaceTextView)
                    rootView.findViewById(R.id.evaluate_btn);
            detailsButton = (ImageView) rootView.findViewById(R.id.details_btn);
            thankYouLabel = (TypefaceTextView)
                    rootView.findViewById(R.id.thank_you_label);
            divider = rootView.findViewById(R.id.divider);
        }
    }

}
