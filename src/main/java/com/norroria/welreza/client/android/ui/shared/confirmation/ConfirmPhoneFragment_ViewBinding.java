/*
 * Connects a ConfirmPhoneFragment's view fields and handler methods to views found by id under a
 * source view, and later disconnects them. The constructor looks up each required view, assigns
 * the fragment's fields, and attaches debounced click listeners that call onConfirmPhoneClick,
 * onSendCodeAgainClick and onChangePhoneClick. It also adds a text watcher that calls
 * onInputsChanged after each edit of the confirm_code view. The views that carry listeners are
 * also kept in this object's own fields, so unbind can detach every listener after the fragment's
 * fields are cleared. unbind works once; a second call throws.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public final class ConfirmPhoneFragment_ViewBinding implements Unbinder
{
    private ConfirmPhoneFragment target;

    /**
     * Kept only so unbind can remove the listeners and watcher; the fragment has no field for
     * several of these views.
     */
    private View confirmCodeView;
    private TextWatcher confirmCodeTextWatcher;
    private View confirmButtonView;
    private View sendCodeAgainView;
    private View changePhoneView;

    public ConfirmPhoneFragment_ViewBinding(final ConfirmPhoneFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the quoted description if the id is
        // absent, so a layout lacking any of these views breaks binding at once.
        view = Utils.findRequiredView(source, R.id.focus_eater, "field 'mFocusEaterView'");
        target.mFocusEaterView = view;
        target.mCodeEditView = Utils.findRequiredViewAsType(source, R.id.cpi_confirm_code, "field 'mCodeEditView'",
                ClearProgressView.class);
        target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_code_button, "field 'mConfirmButton' and method 'onConfirmPhoneClick'");
        target.mConfirmButton = view;
        // The same view is stored here as well as in mConfirmButton, because unbind nulls
        // mConfirmButton before it detaches the click listener.
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmPhoneClick();
            }
        });
        // This button is bound for its click handler only; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.send_code_again_button, "method 'onSendCodeAgainClick'");
        sendCodeAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendCodeAgainClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_phone_button, "method 'onChangePhoneClick'");
        changePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePhoneClick();
            }
        });
        // The confirm_code id differs from cpi_confirm_code above, and this view is later cast to
        // TextView to add the watcher, so it must be a TextView.
        view = Utils.findRequiredView(source, R.id.confirm_code, "method 'onInputsChanged'");
        confirmCodeView = view;
        // Only afterTextChanged forwards to the fragment, so onInputsChanged runs once per
        // completed edit; the other two callbacks do nothing.
        confirmCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputsChanged();
            }
        };
        ((TextView) view).addTextChangedListener(confirmCodeTextWatcher);
    }

    @Override
    public void unbind()
    {
        final ConfirmPhoneFragment target = this.target;
        // A null target means unbind already ran; clearing twice is treated as a usage error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFocusEaterView = null;
        target.mCodeEditView = null;
        target.mPhoneText = null;
        target.mConfirmButton = null;


        // Detaching the listeners stops clicks on views that outlive the binding from calling back
        // into the fragment.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        sendCodeAgainView.setOnClickListener(null);
        sendCodeAgainView = null;
        changePhoneView.setOnClickListener(null);
        changePhoneView = null;
        ((TextView) confirmCodeView).removeTextChangedListener(confirmCodeTextWatcher);
        // Nulled only after the preceding removal, which needs this same watcher instance to find
        // and drop it.
        confirmCodeTextWatcher = null;
        confirmCodeView = null;
    }
}
