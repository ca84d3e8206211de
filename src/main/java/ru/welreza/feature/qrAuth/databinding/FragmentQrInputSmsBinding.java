/*
 * Binds the fragment_qr_input_sms layout, exposing a title, description, SMS input field, counter
 * button and two progress bars over a ConstraintLayout root. inflate creates the tree and hands it
 * to bind; bind resolves six child IDs in sequence and throws a NullPointerException naming the
 * first one it cannot find. Instances exist only through bind, since the constructor is private,
 * so every field points at a view from the same tree.
 */
package ru.welreza.feature.qrAuth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welreza.feature.qrAuth.R;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

@SuppressWarnings("unused")
public final class FragmentQrInputSmsBinding implements ViewBinding {

    @NonNull
    public final TextView confirmSmsDescription;

    @NonNull
    public final TextView confirmSmsTitle;

    @NonNull
    public final ButtonView counterView;

    @NonNull
    public final InputView inputSmsTextInputLayout;

    /**
     * One of two ProgressBar fields; each is bound to its own ID, so both must be present in the
     * layout even though they share a type.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarRegistrationWithoutSms;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The six children arrive in the order bind finds them, after the root; swapping two
     * same-typed arguments such as the two TextViews or the two ProgressBars would compile but
     * bind the wrong views.
     */
    private FragmentQrInputSmsBinding(
            @NonNull ConstraintLayout param0,
            @NonNull TextView param1,
            @NonNull TextView param2,
            @NonNull ButtonView param3,
            @NonNull InputView param4,
            @NonNull ProgressBar param5,
            @NonNull ProgressBar param6
    ) {
        this.rootView = param0;
        this.confirmSmsDescription = param1;
        this.confirmSmsTitle = param2;
        this.counterView = param3;
        this.inputSmsTextInputLayout = param4;
        this.progressBar = param5;
        this.progressBarRegistrationWithoutSms = param6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentQrInputSmsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached and added only when attachToParent is true; in that case parent must
        // not be null.
        View root = inflater.inflate(R.layout.fragment_qr_input_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrInputSmsBinding bind(@NonNull View rootView) {
        int id;
        // Every missing child breaks to the shared error path below; for example, if only
        // progressBar is absent, the four earlier lookups succeed and id is left as
        // R.id.progressBar.
        missingId:
        {
            id = R.id.confirmSmsDescription;
            TextView confirmSmsDescription = ViewBindings.findChildViewById(rootView, id);
            if (confirmSmsDescription == null) {
                break missingId;
            }

            id = R.id.confirmSmsTitle;
            TextView confirmSmsTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmSmsTitle == null) {
                break missingId;
            }

            id = R.id.counterView;
            ButtonView counterView = ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            id = R.id.inputSmsTextInputLayout;
            InputView inputSmsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputSmsTextInputLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarRegistrationWithoutSms;
            ProgressBar progressBarRegistrationWithoutSms = ViewBindings.findChildViewById(rootView, id);
            if (progressBarRegistrationWithoutSms == null) {
                break missingId;
            }

            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view error.
            return new FragmentQrInputSmsBinding((ConstraintLayout) rootView, confirmSmsDescription, confirmSmsTitle, counterView, inputSmsTextInputLayout, progressBar, progressBarRegistrationWithoutSms);
        }
        // The failing ID is converted to its resource name so the message shows which view is
        // missing rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
