/*
 * Passes one object to the argument-binding method of the Builder made for its exact runtime
 * class, using a chain of class-equality tests rather than a map or reflection. There are twenty
 * branches: five plain dialogs, four free-text dialogs that use bindArguments instead of
 * injectArguments, and eleven fragments. Nothing is kept between calls, so targets can be handed
 * in any number and in any order. Supporting a new Builder-backed fragment means adding one more
 * branch to the chain.
 */
package com.hannesdorfmann.fragmentargs;

import com.norroria.welreza.client.android.ui.common_files.SimpleWebViewFragment;
import com.norroria.welreza.client.android.ui.common_files.SimpleWebViewFragmentBuilder;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementFragment;
import com.norroria.welreza.client.android.ui.delivery.agreement.UserAgreementFragmentBuilder;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.courier.CourierDeliveryOrderingFragmentBuilder;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingFragment;
import com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat.PochtomatDeliveryOrderingFragmentBuilder;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackFragment;
import com.norroria.welreza.client.android.ui.feedback.po.correction.PostOfficeCorrectionFeedbackFragmentBuilder;
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentFragment;
import com.norroria.welreza.client.android.ui.payment.CustomsPaymentFragmentBuilder;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragment;
import com.norroria.welreza.client.android.ui.po.map.SearchMapFragmentBuilder;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragment;
import com.norroria.welreza.client.android.ui.po.map.StaticMapFragmentBuilder;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupFragment;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupFragmentBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.CancelOkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.CancelOkDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LocationSettingsDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SimpleDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink.OpenDeepLinkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink.OpenDeepLinkDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.externallink.OpenExternalLinkDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.externallink.OpenExternalLinkDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple.SimpleFreeTextDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple.SimpleFreeTextDialogBuilder;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.webview.OpenWebViewDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.webview.OpenWebViewDialogBuilder;
import com.norroria.welreza.client.android.ui.tracking.barcode_generator.BarcodeImageFragment;
import com.norroria.welreza.client.android.ui.tracking.barcode_generator.BarcodeImageFragmentBuilder;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsFragment;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsFragmentBuilder;

/**
 * The registry that FragmentArgs.inject(Object) loads by this name (base's fragment and dialog delegates and
 * SuccessDialog call it in onCreate): it hands each fragment of the app to its Builder's injectArguments
 * (the free-text dialogs' bindArguments), which fills the fragment's fields from its arguments bundle. Written
 * from those callers: one entry for each Builder of the tree that is built, matched on the fragment's own class;
 * any other object is left as it is.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    /**
     * Called with the fragment or dialog itself. It returns nothing and reports no miss, so an
     * object whose class has no branch keeps whatever values its fields already had.
     */
    @Override
    public void inject(Object target) {
        // The runtime class is read once and compared by identity, so a subclass of a listed type
        // does not match its parent's branch. For example, a class extending SimpleDialog would
        // fail every test and be left untouched. A null target throws NullPointerException at
        // getClass.
        Class<?> type = target.getClass();
        // Each branch casts only after its equality test passes, so the cast always matches the
        // runtime class. Every class appears in exactly one test, so the order of the branches
        // does not change which Builder runs.
        if (type == SimpleDialog.class) {
            SimpleDialogBuilder.injectArguments((SimpleDialog) target);
        } else if (type == ErrorDialog.class) {
            ErrorDialogBuilder.injectArguments((ErrorDialog) target);
        } else if (type == LocationSettingsDialog.class) {
            LocationSettingsDialogBuilder.injectArguments((LocationSettingsDialog) target);
        } else if (type == CancelOkDialog.class) {
            CancelOkDialogBuilder.injectArguments((CancelOkDialog) target);
        } else if (type == SuccessDialog.class) {
            SuccessDialogBuilder.injectArguments((SuccessDialog) target);
        } else if (type == SimpleFreeTextDialog.class) {
            // These four free-text dialogs are called through bindArguments rather than
            // injectArguments. A new entry has to use whichever name its own Builder declares.
            SimpleFreeTextDialogBuilder.bindArguments((SimpleFreeTextDialog) target);
        } else if (type == OpenDeepLinkDialog.class) {
            OpenDeepLinkDialogBuilder.bindArguments((OpenDeepLinkDialog) target);
        } else if (type == OpenExternalLinkDialog.class) {
            OpenExternalLinkDialogBuilder.bindArguments((OpenExternalLinkDialog) target);
        } else if (type == OpenWebViewDialog.class) {
            OpenWebViewDialogBuilder.bindArguments((OpenWebViewDialog) target);
        } else if (type == SimpleWebViewFragment.class) {
            // Fragments start here and are matched the same way as the dialogs, one exact class
            // per branch.
            SimpleWebViewFragmentBuilder.injectArguments((SimpleWebViewFragment) target);
        } else if (type == UserAgreementFragment.class) {
            UserAgreementFragmentBuilder.injectArguments((UserAgreementFragment) target);
        } else if (type == CourierDeliveryOrderingFragment.class) {
            CourierDeliveryOrderingFragmentBuilder.injectArguments((CourierDeliveryOrderingFragment) target);
        } else if (type == PochtomatDeliveryOrderingFragment.class) {
            PochtomatDeliveryOrderingFragmentBuilder.injectArguments((PochtomatDeliveryOrderingFragment) target);
        } else if (type == PostOfficeCorrectionFeedbackFragment.class) {
            PostOfficeCorrectionFeedbackFragmentBuilder.injectArguments((PostOfficeCorrectionFeedbackFragment) target);
        } else if (type == CustomsPaymentFragment.class) {
            CustomsPaymentFragmentBuilder.injectArguments((CustomsPaymentFragment) target);
        } else if (type == SearchMapFragment.class) {
            SearchMapFragmentBuilder.injectArguments((SearchMapFragment) target);
        } else if (type == StaticMapFragment.class) {
            StaticMapFragmentBuilder.injectArguments((StaticMapFragment) target);
        } else if (type == PostServiceGroupFragment.class) {
            PostServiceGroupFragmentBuilder.injectArguments((PostServiceGroupFragment) target);
        } else if (type == BarcodeImageFragment.class) {
            BarcodeImageFragmentBuilder.injectArguments((BarcodeImageFragment) target);
        } else if (type == TrackedItemDetailsFragment.class) {
            // There is no final else, so an object of any other class, including one that is not a
            // fragment, passes through without effect. A fragment left out of this chain never has
            // its arguments bound through this path.
            TrackedItemDetailsFragmentBuilder.injectArguments((TrackedItemDetailsFragment) target);
        }
    }
}
