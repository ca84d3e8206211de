/*
 * Binds the fragment_qr_connect_description layout, exposing a back button, banner image, title,
 * agreement text and confirm button as typed fields over a LinearLayout root. inflate creates the
 * tree and delegates to bind; bind searches the tree for the five child IDs in a fixed order and
 * fails on the first one that is absent. Because the constructor is private, every instance comes
 * from bind and therefore holds five non-null views.
 */
package ru.welreza.feature.qrAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welreza.feature.qrAuth.R;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

@SuppressWarnings("unused")
public final class FragmentQrConnectDescriptionBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final TextView qrAgreement;

    @NonNull
    public final AppCompatImageView qrBanner;

    @NonNull
    public final ExtendedButtonView qrConfirmButton;

    @NonNull
    public final TextView qrTitle;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments follow the field order, with the root first; bind passes them in this same order.
     */
    private FragmentQrConnectDescriptionBinding(
            @NonNull LinearLayout param0,
            @NonNull AppCompatImageView param1,
            @NonNull TextView param2,
            @NonNull AppCompatImageView param3,
            @NonNull ExtendedButtonView param4,
            @NonNull TextView param5
    ) {
        this.rootView = param0;
        this.backButton = param1;
        this.qrAgreement = param2;
        this.qrBanner = param3;
        this.qrConfirmButton = param4;
        this.qrTitle = param5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentQrConnectDescriptionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is always inflated detached and then added only on request, so the view
        // returned by getRoot is the same object whether or not it was attached.
        View root = inflater.inflate(R.layout.fragment_qr_connect_description, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but this call needs it to be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrConnectDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run backButton, qrAgreement, qrBanner, qrConfirmButton, qrTitle; if both
        // qrBanner and qrTitle were missing, only qrBanner would be reported, since the block
        // exits at the first null.
        missingId:
        {
            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.qrAgreement;
            TextView qrAgreement = ViewBindings.findChildViewById(rootView, id);
            if (qrAgreement == null) {
                break missingId;
            }

            id = R.id.qrBanner;
            AppCompatImageView qrBanner = ViewBindings.findChildViewById(rootView, id);
            if (qrBanner == null) {
                break missingId;
            }

            id = R.id.qrConfirmButton;
            ExtendedButtonView qrConfirmButton = ViewBindings.findChildViewById(rootView, id);
            if (qrConfirmButton == null) {
                break missingId;
            }

            id = R.id.qrTitle;
            TextView qrTitle = ViewBindings.findChildViewById(rootView, id);
            if (qrTitle == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root type fails the cast.
            return new FragmentQrConnectDescriptionBinding((LinearLayout) rootView, backButton, qrAgreement, qrBanner, qrConfirmButton, qrTitle);
        }
        // id still holds the ID of the failed lookup, so the thrown message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
