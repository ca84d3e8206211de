/*
 * Wires PasswordFragment to its layout: it assigns the two ClearProgressView fields and the
 * register button, and routes button clicks to onClick through a debouncing listener. It also
 * calls onInputsChanged after each text edit in the password and confirm fields. It keeps its own
 * references to the button, both text views and both watchers, so unbind can detach exactly the
 * listeners it added. unbind may run once, and a second call throws.
 */
package com.norroria.welreza.client.android.ui.auth.signup.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

public final class PasswordFragment_ViewBinding implements Unbinder {
    private PasswordFragment target;
    /**
     * Kept so unbind can clear the click listener.
     */
    private View registerButtonView;
    private View passwordView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is stored
     * rather than recreated.
     */
    private TextWatcher passwordWatcher;
    private View confirmPasswordView;
    private TextWatcher confirmPasswordWatcher;

    public PasswordFragment_ViewBinding(PasswordFragment target, View source) {
        this.target = target;
        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.cpi_password, "field 'mPasswordView'", ClearProgressView.class);
        target.mConfirmPasswordView = Utils.findRequiredViewAsType(source, R.id.cpi_confirm_password, "field 'mConfirmPasswordView'", ClearProgressView.class);
        // One lookup serves both the field and the click binding, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.register_button, "field 'mRegisterButton' and method 'onClick'");
        target.mRegisterButton = view;
        this.registerButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not trigger
        // onRegisterClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The watcher goes on R.id.password, not on the cpi_password field, and the cast further
        // down throws if this view is not a TextView.
        View view2 = Utils.findRequiredView(source, R.id.password, "method 'onInputsChanged'");
        this.passwordView = view2;
        this.passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only afterTextChanged forwards, so the fragment reads the field after the edit has
            // been applied.
            @Override
            public void afterTextChanged(Editable s) {
                target.onInputsChanged();
            }
        };
        ((TextView) view2).addTextChangedListener(this.passwordWatcher);
        View view3 = Utils.findRequiredView(source, R.id.confirm_password, "method 'onInputsChanged'");
        this.confirmPasswordView = view3;
        this.confirmPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onInputsChanged();
            }
        };
        ((TextView) view3).addTextChangedListener(this.confirmPasswordWatcher);
    }

    @Override
    public void unbind() {
        PasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first so that a repeated unbind throws at the check above.
        this.target = null;
        target.mPasswordView = null;
        target.mConfirmPasswordView = null;
        target.mRegisterButton = null;
        this.registerButtonView.setOnClickListener(null);
        this.registerButtonView = null;
        ((TextView) this.passwordView).removeTextChangedListener(this.passwordWatcher);
        this.passwordWatcher = null;
        this.passwordView = null;
        ((TextView) this.confirmPasswordView).removeTextChangedListener(this.confirmPasswordWatcher);
        this.confirmPasswordWatcher = null;
        this.confirmPasswordView = null;
    }
}
