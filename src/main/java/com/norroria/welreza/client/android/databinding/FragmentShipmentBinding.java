/*
 * Binds the fragment_shipment layout, exposing twenty-two members: shipment and service cells, a
 * group of courier views, and two included banner layouts that are wrapped in their own binding
 * classes. inflate creates the tree and passes its root to bind, which resolves children in field
 * order, stops at the first missing id and throws with its resource name. For each banner, bind
 * first finds the included view under the root and then calls that layout binding's bind on it, so
 * nested binding happens partway through the sequence. An instance exists only after every lookup
 * succeeded and the root was cast to ScrollView.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.custom.ServiceCellView;
import ru.welreza.mobileapp.widget.custom.ShipmentCellView;

public final class FragmentShipmentBinding implements ViewBinding {
    /**
     * Typed as the framework ScrollView, not NestedScrollView, and returned by getRoot.
     */
    @NonNull
    private final ScrollView root;

    /**
     * The shipment options use ShipmentCellView, while boxes, envelopes and stamps use
     * ServiceCellView, so each cell must be handled through its own type.
     */
    @NonNull
    public final ShipmentCellView bag;

    @NonNull
    public final ServiceCellView boxes;

    /**
     * Holds a nested binding rather than a View; the banner's views are reached through that
     * binding and its root is the included view found under this id.
     */
    @NonNull
    public final LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner;

    /**
     * Also a nested binding, created from the included view found under R.id.c2cProfErrorBanner.
     */
    @NonNull
    public final LayoutC2cProfErrorBannerBinding c2cProfErrorBanner;

    /**
     * The courier fields from here on are all looked up directly under the root, whatever
     * containers hold them in the layout.
     */
    @NonNull
    public final LinearLayout callCourierContainer;

    @NonNull
    public final ConstraintLayout courierButton;

    @NonNull
    public final AppCompatImageView courierButtonImage;

    @NonNull
    public final AppCompatTextView courierButtonTitle;

    @NonNull
    public final AppCompatTextView courierGoodsTitle;

    @NonNull
    public final AppCompatImageView courierImage;

    /**
     * A plain View, so only base View methods apply without a cast.
     */
    @NonNull
    public final View courierRectangle;

    @NonNull
    public final AppCompatTextView courierSubtitle;

    @NonNull
    public final AppCompatTextView courierTitle;

    @NonNull
    public final ShipmentCellView digitalLetter;

    @NonNull
    public final ServiceCellView envelopes;

    @NonNull
    public final ShipmentCellView moneyTransfer;

    @NonNull
    public final ShipmentCellView paperLetter;

    @NonNull
    public final ShipmentCellView parcel;

    @NonNull
    public final ShipmentCellView postcard;

    @NonNull
    public final ShipmentCellView sport;

    @NonNull
    public final ServiceCellView stamps;

    @NonNull
    public final ShipmentCellView telegram;

    /**
     * Private, so instances come only from bind, which passes the two nested bindings in place of
     * their raw views.
     */
    private FragmentShipmentBinding(@NonNull ScrollView root, @NonNull ShipmentCellView bag,
            @NonNull ServiceCellView boxes, @NonNull LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner,
            @NonNull LayoutC2cProfErrorBannerBinding c2cProfErrorBanner,
            @NonNull LinearLayout callCourierContainer, @NonNull ConstraintLayout courierButton,
            @NonNull AppCompatImageView courierButtonImage, @NonNull AppCompatTextView courierButtonTitle,
            @NonNull AppCompatTextView courierGoodsTitle, @NonNull AppCompatImageView courierImage,
            @NonNull View courierRectangle, @NonNull AppCompatTextView courierSubtitle,
            @NonNull AppCompatTextView courierTitle, @NonNull ShipmentCellView digitalLetter,
            @NonNull ServiceCellView envelopes, @NonNull ShipmentCellView moneyTransfer,
            @NonNull ShipmentCellView paperLetter, @NonNull ShipmentCellView parcel,
            @NonNull ShipmentCellView postcard, @NonNull ShipmentCellView sport,
            @NonNull ServiceCellView stamps, @NonNull ShipmentCellView telegram) {
        this.root = root;
        this.bag = bag;
        this.boxes = boxes;
        this.c2cProfDiscountBanner = c2cProfDiscountBanner;
        this.c2cProfErrorBanner = c2cProfErrorBanner;
        this.callCourierContainer = callCourierContainer;
        this.courierButton = courierButton;
        this.courierButtonImage = courierButtonImage;
        this.courierButtonTitle = courierButtonTitle;
        this.courierGoodsTitle = courierGoodsTitle;
        this.courierImage = courierImage;
        this.courierRectangle = courierRectangle;
        this.courierSubtitle = courierSubtitle;
        this.courierTitle = courierTitle;
        this.digitalLetter = digitalLetter;
        this.envelopes = envelopes;
        this.moneyTransfer = moneyTransfer;
        this.paperLetter = paperLetter;
        this.parcel = parcel;
        this.postcard = postcard;
        this.sport = sport;
        this.stamps = stamps;
        this.telegram = telegram;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no parent-derived layout parameters and is not attached.
     */
    @NonNull
    public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind requires; a
        // non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_shipment, parent, false);
        // parent is used directly here, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShipmentBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw, with id set to the id
        // that failed; if bag is found but boxes is not, the message names boxes and no later view
        // is checked.
        missingId: {
            id = R.id.bag;
            // The generic lookup is cast at this assignment, so a view of another class under this
            // id throws ClassCastException rather than the missing-view exception.
            ShipmentCellView bag = ViewBindings.findChildViewById(rootView, id);
            if (bag == null) {
                break missingId;
            }

            id = R.id.boxes;
            ServiceCellView boxes = ViewBindings.findChildViewById(rootView, id);
            if (boxes == null) {
                break missingId;
            }

            id = R.id.c2cProfDiscountBanner;
            // Found as a plain View, because only the included layout's root is needed here; the
            // nested bind receives it after the null check.
            View c2cProfDiscountBanner = ViewBindings.findChildViewById(rootView, id);
            if (c2cProfDiscountBanner == null) {
                break missingId;
            }
            // Named with a trailing 1 to avoid clashing with the View local above. Anything the
            // nested bind throws propagates out of this method before the remaining lookups run.
            LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner1 = LayoutC2cProfDiscountBannerBinding.bind(c2cProfDiscountBanner);

            id = R.id.c2cProfErrorBanner;
            // Handled like the discount banner: find the included view, check it is non-null, then
            // wrap it.
            View c2cProfErrorBanner = ViewBindings.findChildViewById(rootView, id);
            if (c2cProfErrorBanner == null) {
                break missingId;
            }
            // Runs only once the discount banner has been bound, so a failure here leaves no
            // partial binding, because nothing has been returned yet.
            LayoutC2cProfErrorBannerBinding c2cProfErrorBanner1 = LayoutC2cProfErrorBannerBinding.bind(c2cProfErrorBanner);

            id = R.id.callCourierContainer;
            // The courier views are checked one by one, so a missing courierImage, for example, is
            // reported even when the courier container was found.
            LinearLayout callCourierContainer = ViewBindings.findChildViewById(rootView, id);
            if (callCourierContainer == null) {
                break missingId;
            }

            id = R.id.courierButton;
            ConstraintLayout courierButton = ViewBindings.findChildViewById(rootView, id);
            if (courierButton == null) {
                break missingId;
            }

            id = R.id.courierButtonImage;
            AppCompatImageView courierButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (courierButtonImage == null) {
                break missingId;
            }

            id = R.id.courierButtonTitle;
            AppCompatTextView courierButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (courierButtonTitle == null) {
                break missingId;
            }

            id = R.id.courierGoodsTitle;
            AppCompatTextView courierGoodsTitle = ViewBindings.findChildViewById(rootView, id);
            if (courierGoodsTitle == null) {
                break missingId;
            }

            id = R.id.courierImage;
            AppCompatImageView courierImage = ViewBindings.findChildViewById(rootView, id);
            if (courierImage == null) {
                break missingId;
            }

            id = R.id.courierRectangle;
            View courierRectangle = ViewBindings.findChildViewById(rootView, id);
            if (courierRectangle == null) {
                break missingId;
            }

            id = R.id.courierSubtitle;
            AppCompatTextView courierSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (courierSubtitle == null) {
                break missingId;
            }

            id = R.id.courierTitle;
            AppCompatTextView courierTitle = ViewBindings.findChildViewById(rootView, id);
            if (courierTitle == null) {
                break missingId;
            }

            id = R.id.digitalLetter;
            ShipmentCellView digitalLetter = ViewBindings.findChildViewById(rootView, id);
            if (digitalLetter == null) {
                break missingId;
            }

            id = R.id.envelopes;
            ServiceCellView envelopes = ViewBindings.findChildViewById(rootView, id);
            if (envelopes == null) {
                break missingId;
            }

            id = R.id.moneyTransfer;
            ShipmentCellView moneyTransfer = ViewBindings.findChildViewById(rootView, id);
            if (moneyTransfer == null) {
                break missingId;
            }

            id = R.id.paperLetter;
            ShipmentCellView paperLetter = ViewBindings.findChildViewById(rootView, id);
            if (paperLetter == null) {
                break missingId;
            }

            id = R.id.parcel;
            ShipmentCellView parcel = ViewBindings.findChildViewById(rootView, id);
            if (parcel == null) {
                break missingId;
            }

            id = R.id.postcard;
            ShipmentCellView postcard = ViewBindings.findChildViewById(rootView, id);
            if (postcard == null) {
                break missingId;
            }

            id = R.id.sport;
            ShipmentCellView sport = ViewBindings.findChildViewById(rootView, id);
            if (sport == null) {
                break missingId;
            }

            id = R.id.stamps;
            ServiceCellView stamps = ViewBindings.findChildViewById(rootView, id);
            if (stamps == null) {
                break missingId;
            }

            id = R.id.telegram;
            ShipmentCellView telegram = ViewBindings.findChildViewById(rootView, id);
            if (telegram == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups and both nested bindings succeed; the cast
            // throws ClassCastException if the layout root is not a ScrollView.
            return new FragmentShipmentBinding((ScrollView) rootView, bag, boxes, c2cProfDiscountBanner1,
                    c2cProfErrorBanner1, callCourierContainer, courierButton, courierButtonImage,
                    courierButtonTitle, courierGoodsTitle, courierImage, courierRectangle, courierSubtitle,
                    courierTitle, digitalLetter, envelopes, moneyTransfer, paperLetter, parcel, postcard, sport,
                    stamps, telegram);
        }
        // Resolves the failing id to its package:type/entry name for the message; if a nested bind
        // failed, this line is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
