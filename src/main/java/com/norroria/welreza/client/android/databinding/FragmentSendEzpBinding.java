/*
 * Holds typed references to the views of the fragment_send_ezp layout, so callers reach them as
 * fields instead of searching by id again. inflate builds the view tree from that layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up 22 required ids among
 * the root's descendants in a fixed order. It wraps the two included sub-layouts
 * (downloadingProgress and sendingProgress) in their own binding types and passes everything to
 * the private constructor. The first id that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException, so every directly looked-up field of a returned binding
 * is non-null.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.RadioButtonWithInfo;

import ru.welreza.mobileapp.widget.custom.ServiceCellView;

public final class FragmentSendEzpBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout. It is the same object that was passed to bind, after the cast.
     */
    private final ConstraintLayout rootView;
    public final ServiceCellView aboutEzpCell;
    public final AppCompatTextView addFileHint;
    public final AppCompatTextView companyName;
    public final AppCompatTextView companyNameTitle;
    /**
     * Holds the nested binding built from the view with id downloadingProgress, not that view
     * itself. The included layout's inner views are reached through this object.
     */
    public final LayoutEzpDownloadingProgressBinding downloadingProgress;
    public final MaterialButton payButton;
    public final MaterialButton pdfPreviewButton;
    public final RecyclerView previewList;
    public final AppCompatTextView recipientAddress;
    public final AppCompatTextView recipientAddressTitle;
    /**
     * Declared as AppCompatEditText, while its neighbouring labels are AppCompatTextView, so
     * EditText methods are available on it without a cast.
     */
    public final AppCompatEditText recipientName;
    public final AppCompatTextView recipientNameTitle;
    public final AppCompatTextView recipientTitle;
    public final LinearLayout scrollViewContainer;
    public final AppCompatTextView senderAddress;
    public final AppCompatTextView senderAddressTitle;
    public final AppCompatTextView senderName;
    public final AppCompatTextView senderNameTitle;
    /**
     * Like downloadingProgress, this is a nested binding created in bind from the view found under
     * R.id.sendingProgress.
     */
    public final LayoutSendingEzpProgressBinding sendingProgress;
    public final RadioButtonWithInfo toCompanyBtn;
    public final RadioButtonWithInfo toPersonBtn;
    public final Toolbar toolbar;

    /**
     * Arguments are positional and many share a type; eleven are AppCompatTextView. The call at
     * the end of bind must therefore keep exactly this order, because swapping two same-typed
     * arguments still compiles but stores the wrong view in each field.
     */
    private FragmentSendEzpBinding(ConstraintLayout rootView, ServiceCellView aboutEzpCell,
                                   AppCompatTextView addFileHint, AppCompatTextView companyName,
                                   AppCompatTextView companyNameTitle,
                                   LayoutEzpDownloadingProgressBinding downloadingProgress,
                                   MaterialButton payButton, MaterialButton pdfPreviewButton,
                                   RecyclerView previewList, AppCompatTextView recipientAddress,
                                   AppCompatTextView recipientAddressTitle,
                                   AppCompatEditText recipientName,
                                   AppCompatTextView recipientNameTitle,
                                   AppCompatTextView recipientTitle,
                                   LinearLayout scrollViewContainer, AppCompatTextView senderAddress,
                                   AppCompatTextView senderAddressTitle, AppCompatTextView senderName,
                                   AppCompatTextView senderNameTitle,
                                   LayoutSendingEzpProgressBinding sendingProgress,
                                   RadioButtonWithInfo toCompanyBtn, RadioButtonWithInfo toPersonBtn,
                                   Toolbar toolbar) {
        this.rootView = rootView;
        this.aboutEzpCell = aboutEzpCell;
        this.addFileHint = addFileHint;
        this.companyName = companyName;
        this.companyNameTitle = companyNameTitle;
        this.downloadingProgress = downloadingProgress;
        this.payButton = payButton;
        this.pdfPreviewButton = pdfPreviewButton;
        this.previewList = previewList;
        this.recipientAddress = recipientAddress;
        this.recipientAddressTitle = recipientAddressTitle;
        this.recipientName = recipientName;
        this.recipientNameTitle = recipientNameTitle;
        this.recipientTitle = recipientTitle;
        this.scrollViewContainer = scrollViewContainer;
        this.senderAddress = senderAddress;
        this.senderAddressTitle = senderAddressTitle;
        this.senderName = senderName;
        this.senderNameTitle = senderNameTitle;
        this.sendingProgress = sendingProgress;
        this.toCompanyBtn = toCompanyBtn;
        this.toPersonBtn = toPersonBtn;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, then adds the root
     * itself. Passing parent still lets LayoutInflater build layout params for that parent from
     * the root's layout attributes. When attachToParent is true, parent must be non-null because
     * addView is called on it. The root is added before bind runs, so if a view is missing it is
     * already attached when the exception is thrown.
     */
    public static FragmentSendEzpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_ezp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view tree from any source, such as one inflated elsewhere, as long as it contains
     * every id below. The cast to ConstraintLayout happens only after all lookups succeed. A root
     * of another type with all ids present therefore fails with ClassCastException rather than the
     * missing-view message.
     */
    public static FragmentSendEzpBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the error path below. At that point id still holds the id that failed.
        missingId:
        {
            id = R.id.aboutEzpCell;
            // findChildViewById is generic, so this assignment casts the result to
            // ServiceCellView. A view that has this id but a different class throws
            // ClassCastException here, before the null check is reached.
            ServiceCellView aboutEzpCell = ViewBindings.findChildViewById(rootView, id);
            if (aboutEzpCell == null) {
                break missingId;
            }

            id = R.id.addFileHint;
            AppCompatTextView addFileHint = ViewBindings.findChildViewById(rootView, id);
            if (addFileHint == null) {
                break missingId;
            }

            id = R.id.companyName;
            AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.companyNameTitle;
            AppCompatTextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (companyNameTitle == null) {
                break missingId;
            }

            id = R.id.downloadingProgress;
            // Fetched as a plain View and null-checked like the others, then handed to its own
            // binding's bind at this point in the sequence, before the lookups that follow.
            View downloadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadingProgress == null) {
                break missingId;
            }
            LayoutEzpDownloadingProgressBinding binding_downloadingProgress = LayoutEzpDownloadingProgressBinding.bind(downloadingProgress);

            id = R.id.payButton;
            MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.pdfPreviewButton;
            MaterialButton pdfPreviewButton = ViewBindings.findChildViewById(rootView, id);
            if (pdfPreviewButton == null) {
                break missingId;
            }

            id = R.id.previewList;
            RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
            if (previewList == null) {
                break missingId;
            }

            id = R.id.recipientAddress;
            AppCompatTextView recipientAddress = ViewBindings.findChildViewById(rootView, id);
            if (recipientAddress == null) {
                break missingId;
            }

            id = R.id.recipientAddressTitle;
            AppCompatTextView recipientAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (recipientAddressTitle == null) {
                break missingId;
            }

            id = R.id.recipientName;
            AppCompatEditText recipientName = ViewBindings.findChildViewById(rootView, id);
            if (recipientName == null) {
                break missingId;
            }

            id = R.id.recipientNameTitle;
            AppCompatTextView recipientNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (recipientNameTitle == null) {
                break missingId;
            }

            id = R.id.recipientTitle;
            AppCompatTextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
            if (recipientTitle == null) {
                break missingId;
            }

            id = R.id.scrollViewContainer;
            LinearLayout scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainer == null) {
                break missingId;
            }

            id = R.id.senderAddress;
            AppCompatTextView senderAddress = ViewBindings.findChildViewById(rootView, id);
            if (senderAddress == null) {
                break missingId;
            }

            id = R.id.senderAddressTitle;
            AppCompatTextView senderAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (senderAddressTitle == null) {
                break missingId;
            }

            id = R.id.senderName;
            AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
            if (senderName == null) {
                break missingId;
            }

            id = R.id.senderNameTitle;
            AppCompatTextView senderNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (senderNameTitle == null) {
                break missingId;
            }

            id = R.id.sendingProgress;
            View sendingProgress = ViewBindings.findChildViewById(rootView, id);
            if (sendingProgress == null) {
                break missingId;
            }
            // The second included layout is wrapped the same way. Its binding is created only
            // after all earlier ids have been found.
            LayoutSendingEzpProgressBinding binding_sendingProgress = LayoutSendingEzpProgressBinding.bind(sendingProgress);

            id = R.id.toCompanyBtn;
            RadioButtonWithInfo toCompanyBtn = ViewBindings.findChildViewById(rootView, id);
            if (toCompanyBtn == null) {
                break missingId;
            }

            id = R.id.toPersonBtn;
            RadioButtonWithInfo toPersonBtn = ViewBindings.findChildViewById(rootView, id);
            if (toPersonBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // For downloadingProgress and sendingProgress the nested bindings, not their root
            // views, are passed, matching the field types.
            return new FragmentSendEzpBinding((ConstraintLayout) rootView, aboutEzpCell, addFileHint, companyName, companyNameTitle, binding_downloadingProgress, payButton, pdfPreviewButton, previewList, recipientAddress, recipientAddressTitle, recipientName, recipientNameTitle, recipientTitle, scrollViewContainer, senderAddress, senderAddressTitle, senderName, senderNameTitle, binding_sendingProgress, toCompanyBtn, toPersonBtn, toolbar);
        }
        // Example: if payButton is absent, the lookups up to and including downloadingProgress
        // pass and id is left at R.id.payButton. getResourceName then yields a name of the form
        // package:id/payButton. getResourceName itself throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported. When several views are absent,
        // restoring one can expose the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
