/*
 * Gives typed access to the views of the fragment_service_onboarding layout, whose root bind casts
 * to ConstraintLayout. The layout has no included sub-layouts here, so every field is a plain
 * view. inflate creates the tree from the resource, optionally attaches it to a parent, and passes
 * its root to bind. bind searches for nine required ids in a fixed order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CheckboxView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class FragmentServiceOnboardingBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows the return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final CheckboxView bonusProgramCheckbox;
    public final AppCompatImageView closeButton;
    public final ExtendedButtonView connectButton;
    public final ButtonView connectLaterButton;
    public final ScrollView contentContainer;
    public final AppCompatTextView description;
    public final AppCompatImageView descriptionImage;
    public final CheckboxView e22Checkbox;
    public final CheckboxView sendingByPhoneCheckbox;

    /**
     * Three CheckboxView parameters sit in this list, so keeping the argument order in bind's
     * return matters: swapping two of them compiles and silently exchanges the checkboxes.
     */
    private FragmentServiceOnboardingBinding(ConstraintLayout rootView,
                                             CheckboxView bonusProgramCheckbox,
                                             AppCompatImageView closeButton,
                                             ExtendedButtonView connectButton,
                                             ButtonView connectLaterButton,
                                             ScrollView contentContainer,
                                             AppCompatTextView description,
                                             AppCompatImageView descriptionImage,
                                             CheckboxView e22Checkbox,
                                             CheckboxView sendingByPhoneCheckbox) {
        this.rootView = rootView;
        this.bonusProgramCheckbox = bonusProgramCheckbox;
        this.closeButton = closeButton;
        this.connectButton = connectButton;
        this.connectLaterButton = connectLaterButton;
        this.contentContainer = contentContainer;
        this.description = description;
        this.descriptionImage = descriptionImage;
        this.e22Checkbox = e22Checkbox;
        this.sendingByPhoneCheckbox = sendingByPhoneCheckbox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params during inflation but the tree is not attached by the inflater.
     * The root is added afterwards only when attachToParent is true, in which case parent must be
     * non-null. The add happens before bind, so a missing view still leaves the root attached.
     */
    public static FragmentServiceOnboardingBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_service_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each generic findChildViewById result is cast to the local's type on assignment. A view with
     * a matching id but a different class throws ClassCastException instead of the missing-view
     * message.
     */
    public static FragmentServiceOnboardingBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by resource name.
        int id;
        // A failed lookup breaks to the code after this block with id naming the failing view.
        missingId:
        {
            id = R.id.bonusProgramCheckbox;
            CheckboxView bonusProgramCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (bonusProgramCheckbox == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.connectButton;
            ExtendedButtonView connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }

            id = R.id.connectLaterButton;
            ButtonView connectLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (connectLaterButton == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionImage;
            AppCompatImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (descriptionImage == null) {
                break missingId;
            }

            id = R.id.e22Checkbox;
            CheckboxView e22Checkbox = ViewBindings.findChildViewById(rootView, id);
            if (e22Checkbox == null) {
                break missingId;
            }

            id = R.id.sendingByPhoneCheckbox;
            CheckboxView sendingByPhoneCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (sendingByPhoneCheckbox == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentServiceOnboardingBinding((ConstraintLayout) rootView, bonusProgramCheckbox, closeButton, connectButton, connectLaterButton, contentContainer, description, descriptionImage, e22Checkbox, sendingByPhoneCheckbox);
        }
        // Example: if only e22Checkbox is missing, the first seven lookups pass and the message
        // ends with a name of the form package:id/e22Checkbox; sendingByPhoneCheckbox is not
        // checked in that run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
