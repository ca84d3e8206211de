/*
 * Binds the fragment_qr_connection_wizard layout, exposing a close button, a ViewPager2, a toolbar
 * title, a divider and the content layout. inflate builds the tree and passes it to bind, which
 * collects the children by ID and throws if any is absent. The content layout is not looked up as
 * a child: it is the root view itself, so contentLayout and getRoot return the same object.
 */
package ru.welreza.feature.qrAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ru.welreza.feature.qrAuth.R;

@SuppressWarnings("unused")
public final class FragmentQrConnectionWizardBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Refers to the same ConstraintLayout as rootView, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewPager2 qrPager;

    @NonNull
    public final TextView toolbarTextView;

    @NonNull
    public final View viewDivider;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentQrConnectionWizardBinding(
            @NonNull ConstraintLayout param0,
            @NonNull AppCompatImageView param1,
            @NonNull ConstraintLayout param2,
            @NonNull ViewPager2 param3,
            @NonNull TextView param4,
            @NonNull View param5
    ) {
        this.rootView = param0;
        this.closeButton = param1;
        this.contentLayout = param2;
        this.qrPager = param3;
        this.toolbarTextView = param4;
        this.viewDivider = param5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentQrConnectionWizardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached and added to parent only when asked, which requires a
        // non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_qr_connection_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrConnectionWizardBinding bind(@NonNull View rootView) {
        int id;
        // The block ends at the first missing child, leaving id set to that child's ID for the
        // error message after it.
        missingId:
        {
            id = R.id.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // This is the root cast directly, so it needs no null check; if the root is not a
            // ConstraintLayout, the cast throws before the remaining lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.qrPager;
            ViewPager2 qrPager = ViewBindings.findChildViewById(rootView, id);
            if (qrPager == null) {
                break missingId;
            }

            id = R.id.toolbarTextView;
            TextView toolbarTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTextView == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // Looked up as a plain View, so any view type with this ID is accepted.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new FragmentQrConnectionWizardBinding((ConstraintLayout) rootView, closeButton, contentLayout, qrPager, toolbarTextView, viewDivider);
        }
        // The numeric ID is turned back into its resource name so the failure message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
