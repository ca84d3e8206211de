/*
 * Groups the RecyclerView view holders for each row kind of the tracked-item details list: a
 * header, collapsed and expanded history entries, and several footers. Each holder's constructor
 * looks up its child views by id once and keeps them in public, non-final fields. Binding code can
 * then update a recycled row without searching the view tree again. The holders keep no state
 * beyond those view references. The binder interface in this package takes each holder type as a
 * parameter.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceInputView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

/**
 * Serves only as a namespace for the static nested holder classes and declares no members of its
 * own.
 */
public class TrackedItemDetailsAdapterHolders {
    /**
     * Private, so no code outside this class can create an instance of the namespace.
     */
    private TrackedItemDetailsAdapterHolders() {
    }

    /**
     * Every holder carries this annotation, which turns off Android lint's ResourceType check for
     * that class.
     */
    @SuppressLint("ResourceType")
    public static class HEADERViewHolder extends RecyclerView.ViewHolder {
        public TypefaceInputView alias;
        public View registerSuggestion;
        public View renamingSuggestion;
        public View emptyHistoryView;

        /**
         * Each lookup casts the result of findViewById. If a view under that id has another type,
         * the cast throws ClassCastException here, when the holder is built. If the id is absent
         * from this view's tree, findViewById returns null, the cast passes and the field stays
         * null. Here alias must be a TypefaceInputView or a subclass.
         */
        public HEADERViewHolder(View view) {
            super(view);
            alias = (TypefaceInputView) view.findViewById(R.id.alias);
            registerSuggestion = view.findViewById(R.id.register_suggestion);
            // The field name differs from its resource id: renamingSuggestion reads
            // rename_tracking_item_suggestion.
            renamingSuggestion = view.findViewById(R.id.rename_tracking_item_suggestion);
            emptyHistoryView = view.findViewById(R.id.empty_history_view);
        }
    }

    @SuppressLint("ResourceType")
    public static class FOOTER_FEEDBACKViewHolder extends RecyclerView.ViewHolder {
        public TextView feedbackChats;
        public TextView feedbackPhoneNumber;
        public View feedbackPhone;

        /**
         * feedbackPhone is kept as a plain View, while feedbackChats and feedbackPhoneNumber are
         * TextViews and can have text set without a further cast.
         */
        public FOOTER_FEEDBACKViewHolder(View view) {
            super(view);
            feedbackChats = (TextView) view.findViewById(R.id.feedback_chats);
            feedbackPhoneNumber = (TextView) view.findViewById(R.id.feedback_phone_number);
            feedbackPhone = view.findViewById(R.id.feedback_phone);
        }
    }

    /**
     * The smallest collapsed row caches only an arrow container and a snippet, with no content
     * group and no expander.
     */
    @SuppressLint("ResourceType")
    public static class COLLAPSED_COMMONViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup arrow;
        public TextView snippet;

        public COLLAPSED_COMMONViewHolder(View view) {
            super(view);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            snippet = (TextView) view.findViewById(R.id.snippet);
        }
    }

    /**
     * Holds the same fields as COLLAPSED_COMMON, plus a content group and an expander view read
     * from expand_btn.
     */
    @SuppressLint("ResourceType")
    public static class COLLAPSED_ALL_HISTORYViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public TextView snippet;
        public View expander;

        public COLLAPSED_ALL_HISTORYViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            snippet = (TextView) view.findViewById(R.id.snippet);
            expander = view.findViewById(R.id.expand_btn);
        }
    }

    /**
     * Holds the same fields as COLLAPSED_ALL_HISTORY, plus a date TextView.
     */
    @SuppressLint("ResourceType")
    public static class COLLAPSED_WITH_DATEViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public TextView date;
        public TextView snippet;
        public View expander;

        public COLLAPSED_WITH_DATEViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            date = (TextView) view.findViewById(R.id.date);
            snippet = (TextView) view.findViewById(R.id.snippet);
            expander = view.findViewById(R.id.expand_btn);
        }
    }

    /**
     * Caches three TextViews for a title, texts and summary, and no other views.
     */
    @SuppressLint("ResourceType")
    public static class FOOTER_INVOICESViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView texts;
        public TextView summary;

        public FOOTER_INVOICESViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            texts = (TextView) view.findViewById(R.id.texts);
            summary = (TextView) view.findViewById(R.id.summary);
        }
    }

    /**
     * Expanded entry with content and arrow groups, status icon, title, snippet, a counter with
     * its own container view, and a collapser read from collapse_btn.
     */
    @SuppressLint("ResourceType")
    public static class EXPANDED_COMMONViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public ImageView statusIcon;
        public TypefaceTextView title;
        public TypefaceTextView snippet;
        public View counterContainer;
        public TypefaceTextView counter;
        public View collapser;

        public EXPANDED_COMMONViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            title = (TypefaceTextView) view.findViewById(R.id.title);
            snippet = (TypefaceTextView) view.findViewById(R.id.snippet);
            counterContainer = view.findViewById(R.id.counter_container);
            counter = (TypefaceTextView) view.findViewById(R.id.counter);
            collapser = view.findViewById(R.id.collapse_btn);
        }
    }

    /**
     * Adds a rating container, a RatingBar, a complaints LinearLayout, an evaluate button and a
     * bottom divider to the usual expanded fields. Unlike EXPANDED_COMMON it has no collapser
     * field.
     */
    @SuppressLint("ResourceType")
    public static class EXPANDED_WITH_RATING_PANELViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public ImageView statusIcon;
        public TypefaceTextView title;
        public TypefaceTextView snippet;
        public ViewGroup ratingContainer;
        public RatingBar ratingBar;
        public LinearLayout complaintsContainer;
        public TypefaceTextView evaluateBtn;
        public View bottomDivider;
        public View counterContainer;
        public TypefaceTextView counter;

        public EXPANDED_WITH_RATING_PANELViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            title = (TypefaceTextView) view.findViewById(R.id.title);
            snippet = (TypefaceTextView) view.findViewById(R.id.snippet);
            ratingContainer = (ViewGroup) view.findViewById(R.id.rating_container);
            // ratingBar is read from tracking_evaluation_rating_bar, an id that does not match the
            // field name.
            ratingBar = (RatingBar) view.findViewById(R.id.tracking_evaluation_rating_bar);
            complaintsContainer = (LinearLayout) view.findViewById(R.id.complaints_container);
            evaluateBtn = (TypefaceTextView) view.findViewById(R.id.evaluate_btn);
            bottomDivider = view.findViewById(R.id.bottom_divider);
            counterContainer = view.findViewById(R.id.counter_container);
            counter = (TypefaceTextView) view.findViewById(R.id.counter);
        }
    }

    /**
     * Keeps the expanded-entry fields except the snippet, and adds a post office block whose root
     * view is poContent.
     */
    @SuppressLint("ResourceType")
    public static class EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public ImageView statusIcon;
        public TypefaceTextView title;
        public View poContent;
        public TypefaceTextView poTitle;
        public TypefaceTextView poSnippetRouting;
        public TypefaceTextView poSnippetWorkingStatus;
        public View counterContainer;
        public TypefaceTextView counter;

        public EXPANDED_WITH_POST_OFFICE_PREVIEWViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            title = (TypefaceTextView) view.findViewById(R.id.title);
            poContent = view.findViewById(R.id.post_office_preview_content);
            // The post office texts map to generic ids: poTitle to text_title, poSnippetRouting to
            // text_snippet_1 and poSnippetWorkingStatus to text_snippet_2. If those ids are
            // swapped in the layout, the texts swap with no error.
            poTitle = (TypefaceTextView) view.findViewById(R.id.text_title);
            poSnippetRouting = (TypefaceTextView) view.findViewById(R.id.text_snippet_1);
            poSnippetWorkingStatus = (TypefaceTextView) view.findViewById(R.id.text_snippet_2);
            counterContainer = view.findViewById(R.id.counter_container);
            counter = (TypefaceTextView) view.findViewById(R.id.counter);
        }
    }

    /**
     * Field set and ids match EXPANDED_COMMON exactly, including collapse_btn. Because the two are
     * separate types, they reach different bindViewHolder and initViewHolder overloads.
     */
    @SuppressLint("ResourceType")
    public static class EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public ImageView statusIcon;
        public TypefaceTextView title;
        public TypefaceTextView snippet;
        public View counterContainer;
        public TypefaceTextView counter;
        public View collapser;

        public EXPANDED_WITH_POST_OFFICE_SNIPPETViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            title = (TypefaceTextView) view.findViewById(R.id.title);
            snippet = (TypefaceTextView) view.findViewById(R.id.snippet);
            counterContainer = view.findViewById(R.id.counter_container);
            counter = (TypefaceTextView) view.findViewById(R.id.counter);
            collapser = view.findViewById(R.id.collapse_btn);
        }
    }

    /**
     * Caches only the order delivery button, read from btn_order_delivery.
     */
    @SuppressLint("ResourceType")
    public static class FOOTER_DELIVERYViewHolder extends RecyclerView.ViewHolder {
        public TypefaceTextView orderDeliveryBtn;

        public FOOTER_DELIVERYViewHolder(View view) {
            super(view);
            orderDeliveryBtn = (TypefaceTextView) view.findViewById(R.id.btn_order_delivery);
        }
    }

    /**
     * Caches a single TypefaceTextView from delivery_formed_view. Unlike the other EXPANDED
     * holders, it has no content, arrow, status icon, title or counter fields.
     */
    @SuppressLint("ResourceType")
    public static class EXPANDED_WITH_DELIVERY_FORMEDViewHolder extends RecyclerView.ViewHolder {
        public TypefaceTextView deliveryFormed;

        public EXPANDED_WITH_DELIVERY_FORMEDViewHolder(View view) {
            super(view);
            deliveryFormed = (TypefaceTextView) view.findViewById(R.id.delivery_formed_view);
        }
    }

    /**
     * Holds the EXPANDED_COMMON fields without a collapser, plus ratingThanks read from
     * tracking_rating_thanks.
     */
    @SuppressLint("ResourceType")
    public static class EXPANDED_WITH_THANKSViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup content;
        public ViewGroup arrow;
        public ImageView statusIcon;
        public TypefaceTextView title;
        public TypefaceTextView snippet;
        public TypefaceTextView ratingThanks;
        public View counterContainer;
        public TypefaceTextView counter;

        public EXPANDED_WITH_THANKSViewHolder(View view) {
            super(view);
            content = (ViewGroup) view.findViewById(R.id.content);
            arrow = (ViewGroup) view.findViewById(R.id.arrow);
            statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            title = (TypefaceTextView) view.findViewById(R.id.title);
            snippet = (TypefaceTextView) view.findViewById(R.id.snippet);
            ratingThanks = (TypefaceTextView) view.findViewById(R.id.tracking_rating_thanks);
            counterContainer = view.findViewById(R.id.counter_container);
            counter = (TypefaceTextView) view.findViewById(R.id.counter);
        }
    }

    /**
     * Caches only the description TextView, read from tracked_item_description.
     */
    @SuppressLint("ResourceType")
    public static class FOOTER_DESCRIPTIONViewHolder extends RecyclerView.ViewHolder {
        public TextView description;

        public FOOTER_DESCRIPTIONViewHolder(View view) {
            super(view);
            description = (TextView) view.findViewById(R.id.tracked_item_description);
        }
    }
}
