/*
 * Wraps the inflated fragment_qr_completed layout and exposes its confirm button, note view and
 * preview image as typed fields. Callers either use inflate, which builds the view tree and passes
 * it to bind, or call bind on a tree they already have. bind looks up each child by ID and
 * constructs the binding only once all three are found. The fields are final and set once in the
 * private constructor, so each instance stays tied to one view tree.
 */
package ru.welreza.feature.qrAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welreza.feature.qrAuth.R;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.EmptyView;

@SuppressWarnings("unused")
public final class FragmentQrCompletedBinding implements ViewBinding {

    @NonNull
    public final ButtonView confirmButton;

    @NonNull
    public final EmptyView note;

    @NonNull
    public final AppCompatImageView qrPreviewImageView;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentQrCompletedBinding(
            @NonNull ConstraintLayout param0,
            @NonNull ButtonView param1,
            @NonNull EmptyView param2,
            @NonNull AppCompatImageView param3
    ) {
        this.rootView = param0;
        this.confirmButton = param1;
        this.note = param2;
        this.qrPreviewImageView = param3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentQrCompletedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false with the parent still lets the inflater build layout params from that
        // parent, but the view is added explicitly below; when attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_qr_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrCompletedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the single error path, with id
        // still holding the ID being searched, so a missing note view leaves id equal to
        // R.id.note.
        missingId:
        {
            id = R.id.confirmButton;
            ButtonView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.note;
            EmptyView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.qrPreviewImageView;
            AppCompatImageView qrPreviewImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrPreviewImageView == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentQrCompletedBinding((ConstraintLayout) rootView, confirmButton, note, qrPreviewImageView);
        }
        // The numeric ID is turned into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
