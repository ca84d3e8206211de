/*
 * Binds the views of the fragment_send_package layout to typed public fields so screen code can
 * reach them directly. inflate creates the tree from the resource, adds it to a parent when asked,
 * and delegates to bind. bind searches the root's descendants for 27 required ids in alphabetical
 * order and converts three included sub-layouts into nested bindings as it meets them. When all
 * are found, it casts the root to LinearLayout and calls the private constructor. When any is
 * missing, the search stops at that id and a NullPointerException naming it is thrown, so no
 * partly filled binding is ever returned.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ImageStateButton;

import ru.welreza.core.ui.OnboardingBannerView;
import ru.welreza.core.ui.ProgressBarC2CView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;
import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.mobileapp.widget.InputViewLottie;

public final class FragmentSendPackageBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, narrowing the ViewBinding return type. It is the view
     * passed to bind, after the cast made when the binding is built.
     */
    private final LinearLayout rootView;
    public final LinearLayout additionContainer;
    public final InputViewLottie addressFrom;
    /**
     * Wraps the included sub-layout found under R.id.c2cProfDiscountBanner. Inner views of that
     * layout are reached through this nested binding rather than through fields of this class.
     */
    public final LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner;
    /**
     * A second nested binding, created in bind from the view with id c2cProfErrorBanner right
     * after the discount banner's binding.
     */
    public final LayoutC2cProfErrorBannerBinding c2cProfErrorBanner;
    public final ProgressBarC2CView c2cProfWidget;
    public final LinearLayout closedContent;
    public final InputView contactTo;
    public final LinearLayout deliveryWayContainer;
    public final RecyclerView deliveryWayList;
    public final AppCompatTextView deliveryWayTitle;
    /**
     * Held as a plain View, so bind accepts any view class carrying this id and no narrowing cast
     * can fail for it.
     */
    public final View focusWayDelivery;
    public final LinearLayout fromContainer;
    public final AppCompatTextView fromTitle;
    public final RecyclerView packageSizeList;
    public final ImageStateButton paymentView;
    /**
     * Nested binding for the included layout under R.id.predefinedPackageWeights. It is the third
     * and last sub-layout bind converts, after the two banners.
     */
    public final PredefinedPackageWeightsBinding predefinedPackageWeights;
    public final ExtendedButtonView processButton;
    public final NestedScrollView scrollView;
    public final ImageStateButton servicesView;
    public final LinearLayout sizeAndWeightContainer;
    public final AppCompatTextView sizeAndWeightTitle;
    public final OnboardingBannerView suggestApproximateSizeAndWeight;
    public final OnboardingBannerView suggestApproximateTariff;
    public final LinearLayout toContainer;
    public final AppCompatTextView toTitle;
    public final Toolbar toolbar;
    /**
     * Another plain View field, the last one looked up in bind, so its absence is reported only if
     * all 26 earlier ids were found.
     */
    public final View vAnchorSnack;

    /**
     * Parameters are positional and several types repeat: five LinearLayout, four
     * AppCompatTextView, two RecyclerView, two ImageStateButton, two OnboardingBannerView and two
     * View. The return statement in bind must list its arguments in exactly this order, because a
     * swap between equal types compiles silently and mislabels views.
     */
    private FragmentSendPackageBinding(LinearLayout rootView, LinearLayout additionContainer,
                                       InputViewLottie addressFrom,
                                       LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner,
                                       LayoutC2cProfErrorBannerBinding c2cProfErrorBanner,
                                       ProgressBarC2CView c2cProfWidget,
                                       LinearLayout closedContent, InputView contactTo,
                                       LinearLayout deliveryWayContainer,
                                       RecyclerView deliveryWayList,
                                       AppCompatTextView deliveryWayTitle,
                                       View focusWayDelivery, LinearLayout fromContainer,
                                       AppCompatTextView fromTitle,
                                       RecyclerView packageSizeList, ImageStateButton paymentView,
                                       PredefinedPackageWeightsBinding predefinedPackageWeights,
                                       ExtendedButtonView processButton,
                                       NestedScrollView scrollView, ImageStateButton servicesView,
                                       LinearLayout sizeAndWeightContainer,
                                       AppCompatTextView sizeAndWeightTitle,
                                       OnboardingBannerView suggestApproximateSizeAndWeight,
                                       OnboardingBannerView suggestApproximateTariff,
                                       LinearLayout toContainer, AppCompatTextView toTitle,
                                       Toolbar toolbar, View vAnchorSnack) {
        this.rootView = rootView;
        this.additionContainer = additionContainer;
        this.addressFrom = addressFrom;
        this.c2cProfDiscountBanner = c2cProfDiscountBanner;
        this.c2cProfErrorBanner = c2cProfErrorBanner;
        this.c2cProfWidget = c2cProfWidget;
        this.closedContent = closedContent;
        this.contactTo = contactTo;
        this.deliveryWayContainer = deliveryWayContainer;
        this.deliveryWayList = deliveryWayList;
        this.deliveryWayTitle = deliveryWayTitle;
        this.focusWayDelivery = focusWayDelivery;
        this.fromContainer = fromContainer;
        this.fromTitle = fromTitle;
        this.packageSizeList = packageSizeList;
        this.paymentView = paymentView;
        this.predefinedPackageWeights = predefinedPackageWeights;
        this.processButton = processButton;
        this.scrollView = scrollView;
        this.servicesView = servicesView;
        this.sizeAndWeightContainer = sizeAndWeightContainer;
        this.sizeAndWeightTitle = sizeAndWeightTitle;
        this.suggestApproximateSizeAndWeight = suggestApproximateSizeAndWeight;
        this.suggestApproximateTariff = suggestApproximateTariff;
        this.toContainer = toContainer;
        this.toTitle = toTitle;
        this.toolbar = toolbar;
        this.vAnchorSnack = vAnchorSnack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The tree is inflated without attaching, and parent is used only to derive layout params. If
     * attachToParent is true, the root is added to parent before bind; parent must then be
     * non-null. Because of that order, a failing bind leaves the already added root in place in
     * the parent.
     */
    public static FragmentSendPackageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must hold every id below somewhere among its descendants and must itself be a
     * LinearLayout. The type check on the root happens only in the final constructor call, so a
     * wrong root type with all ids present ends in ClassCastException, not in the missing-view
     * message.
     */
    public static FragmentSendPackageBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by resource name.
        int id;
        // Label targeted by every break below. Leaving the block early skips the return and falls
        // through to the reporting code with id set to the failed lookup.
        missingId:
        {
            id = R.id.additionContainer;
            LinearLayout additionContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionContainer == null) {
                break missingId;
            }

            id = R.id.addressFrom;
            // The generic findChildViewById result is cast to InputViewLottie on assignment. A
            // view with this id but another class fails with ClassCastException here, not with the
            // missing-view error.
            InputViewLottie addressFrom = ViewBindings.findChildViewById(rootView, id);
            if (addressFrom == null) {
                break missingId;
            }

            id = R.id.c2cProfDiscountBanner;
            // Looked up as a plain View, since the nested binding type, not the view, is what the
            // field stores. It is converted right after its null check.
            View c2cProfDiscountBanner = ViewBindings.findChildViewById(rootView, id);
            if (c2cProfDiscountBanner == null) {
                break missingId;
            }
            // This nested bind runs in sequence, before any lookup that follows, so it sees the
            // sub-layout only after all earlier ids were found.
            LayoutC2cProfDiscountBannerBinding binding_c2cProfDiscountBanner = LayoutC2cProfDiscountBannerBinding.bind(c2cProfDiscountBanner);

            id = R.id.c2cProfErrorBanner;
            View c2cProfErrorBanner = ViewBindings.findChildViewById(rootView, id);
            if (c2cProfErrorBanner == null) {
                break missingId;
            }
            LayoutC2cProfErrorBannerBinding binding_c2cProfErrorBanner = LayoutC2cProfErrorBannerBinding.bind(c2cProfErrorBanner);

            id = R.id.c2cProfWidget;
            ProgressBarC2CView c2cProfWidget = ViewBindings.findChildViewById(rootView, id);
            if (c2cProfWidget == null) {
                break missingId;
            }

            id = R.id.closedContent;
            LinearLayout closedContent = ViewBindings.findChildViewById(rootView, id);
            if (closedContent == null) {
                break missingId;
            }

            id = R.id.contactTo;
            InputView contactTo = ViewBindings.findChildViewById(rootView, id);
            if (contactTo == null) {
                break missingId;
            }

            id = R.id.deliveryWayContainer;
            LinearLayout deliveryWayContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryWayContainer == null) {
                break missingId;
            }

            id = R.id.deliveryWayList;
            RecyclerView deliveryWayList = ViewBindings.findChildViewById(rootView, id);
            if (deliveryWayList == null) {
                break missingId;
            }

            id = R.id.deliveryWayTitle;
            AppCompatTextView deliveryWayTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryWayTitle == null) {
                break missingId;
            }

            id = R.id.focusWayDelivery;
            // Typed as View, so the generic call infers View, needs no narrowing, and only the
            // null check can fail.
            View focusWayDelivery = ViewBindings.findChildViewById(rootView, id);
            if (focusWayDelivery == null) {
                break missingId;
            }

            id = R.id.fromContainer;
            LinearLayout fromContainer = ViewBindings.findChildViewById(rootView, id);
            if (fromContainer == null) {
                break missingId;
            }

            id = R.id.fromTitle;
            AppCompatTextView fromTitle = ViewBindings.findChildViewById(rootView, id);
            if (fromTitle == null) {
                break missingId;
            }

            id = R.id.packageSizeList;
            RecyclerView packageSizeList = ViewBindings.findChildViewById(rootView, id);
            if (packageSizeList == null) {
                break missingId;
            }

            id = R.id.paymentView;
            ImageStateButton paymentView = ViewBindings.findChildViewById(rootView, id);
            if (paymentView == null) {
                break missingId;
            }

            id = R.id.predefinedPackageWeights;
            // The third included sub-layout follows the same fetch, null-check and wrap steps as
            // the two banners above.
            View predefinedPackageWeights = ViewBindings.findChildViewById(rootView, id);
            if (predefinedPackageWeights == null) {
                break missingId;
            }
            PredefinedPackageWeightsBinding binding_predefinedPackageWeights = PredefinedPackageWeightsBinding.bind(predefinedPackageWeights);

            id = R.id.processButton;
            ExtendedButtonView processButton = ViewBindings.findChildViewById(rootView, id);
            if (processButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Found by id like every other view. Its position in the hierarchy relative to the
            // containers is not checked here.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.servicesView;
            ImageStateButton servicesView = ViewBindings.findChildViewById(rootView, id);
            if (servicesView == null) {
                break missingId;
            }

            id = R.id.sizeAndWeightContainer;
            LinearLayout sizeAndWeightContainer = ViewBindings.findChildViewById(rootView, id);
            if (sizeAndWeightContainer == null) {
                break missingId;
            }

            id = R.id.sizeAndWeightTitle;
            AppCompatTextView sizeAndWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (sizeAndWeightTitle == null) {
                break missingId;
            }

            id = R.id.suggestApproximateSizeAndWeight;
            OnboardingBannerView suggestApproximateSizeAndWeight = ViewBindings.findChildViewById(rootView, id);
            if (suggestApproximateSizeAndWeight == null) {
                break missingId;
            }

            id = R.id.suggestApproximateTariff;
            OnboardingBannerView suggestApproximateTariff = ViewBindings.findChildViewById(rootView, id);
            if (suggestApproximateTariff == null) {
                break missingId;
            }

            id = R.id.toContainer;
            LinearLayout toContainer = ViewBindings.findChildViewById(rootView, id);
            if (toContainer == null) {
                break missingId;
            }

            id = R.id.toTitle;
            AppCompatTextView toTitle = ViewBindings.findChildViewById(rootView, id);
            if (toTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vAnchorSnack;
            // Final lookup. Reaching the return below means all 27 ids were present.
            View vAnchorSnack = ViewBindings.findChildViewById(rootView, id);
            if (vAnchorSnack == null) {
                break missingId;
            }

            // Passes the three nested bindings in place of their root views and casts the root to
            // LinearLayout here.
            return new FragmentSendPackageBinding((LinearLayout) rootView, additionContainer, addressFrom, binding_c2cProfDiscountBanner, binding_c2cProfErrorBanner, c2cProfWidget, closedContent, contactTo, deliveryWayContainer, deliveryWayList, deliveryWayTitle, focusWayDelivery, fromContainer, fromTitle, packageSizeList, paymentView, binding_predefinedPackageWeights, processButton, scrollView, servicesView, sizeAndWeightContainer, sizeAndWeightTitle, suggestApproximateSizeAndWeight, suggestApproximateTariff, toContainer, toTitle, toolbar, vAnchorSnack);
        }
        // Example: with only toTitle absent, the 24 earlier lookups and all three nested binds
        // complete, id is R.id.toTitle, and the message ends with a name of the form
        // package:id/toTitle. getResourceName throws Resources.NotFoundException instead if the id
        // is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order appears in the message. Later ids are not
        // checked once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
