/*
 * Binds the password-recovery screen's email field and continue button to the fragment. Unlike
 * method-only bindings, it also stores the views in the fragment's mEmailView and mContinueButton
 * fields. Those fields are valid only between construction and unbind(), which clears them along
 * with the listeners. Each email edit passes the full current text to onInputsChanged, and button
 * taps call onClick().
 */
package com.norroria.welreza.client.android.ui.auth.signin.password.recovery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class PasswordRecoveryFragment_ViewBinding implements Unbinder {
    private PasswordRecoveryFragment target;
    private View emailView;
    private TextWatcher emailTextWatcher;
    private View continueButtonView;

    public PasswordRecoveryFragment_ViewBinding(final PasswordRecoveryFragment target, View source) {
        this.target = target;
        this.emailView = Utils.findRequiredView(source, R.id.password_recovery_email, "field 'mEmailView' and method 'onInputsChanged'");
        // castView fails if the view with this id is not an EditText, so the field is never left
        // holding the wrong widget type.
        target.mEmailView = Utils.castView(this.emailView, R.id.password_recovery_email, "field 'mEmailView'", EditText.class);
        this.emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // castParam checks that the Editable can be passed as the CharSequence parameter,
                // and the whole current text is passed, not just the changed part.
                target.onInputsChanged(Utils.castParam(editable, "afterTextChanged", 0, "onInputsChanged", 0, CharSequence.class));
            }
        };
        ((TextView) this.emailView).addTextChangedListener(this.emailTextWatcher);
        this.continueButtonView = Utils.findRequiredView(source, R.id.password_recovery_continue_button, "field 'mContinueButton' and method 'onClick'");
        // No cast is needed because the fragment field takes a plain View.
        target.mContinueButton = this.continueButtonView;
        this.continueButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment reachable so its view fields can be cleared after
        // this.target is nulled.
        PasswordRecoveryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fragment's fields stops it from keeping views that unbind() has released.
        target.mEmailView = null;
        target.mContinueButton = null;
        ((TextView) this.emailView).removeTextChangedListener(this.emailTextWatcher);
        this.emailTextWatcher = null;
        this.emailView = null;
        this.continueButtonView.setOnClickListener(null);
        this.continueButtonView = null;
    }
}
