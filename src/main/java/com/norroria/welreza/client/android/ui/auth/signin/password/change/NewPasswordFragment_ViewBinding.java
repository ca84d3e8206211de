/*
 * Connects the new-password screen's views to the fragment. Taps on the change button go to
 * target.onClick() through a debouncing listener, and each finished edit in either password field
 * calls target.onInputTextChanged() with no arguments. The constructor looks up the three required
 * views under source and attaches the listeners. unbind() detaches them and drops every reference,
 * and it may run only once, since a second call throws.
 */
package com.norroria.welreza.client.android.ui.auth.signin.password.change;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;

public final class NewPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null as its "already cleared" marker.
     */
    private NewPasswordFragment target;
    private View passwordChangeButton;
    private TextWatcher newPasswordTextWatcher;
    private View newPasswordView;
    private TextWatcher newPasswordAgainTextWatcher;
    private View newPasswordAgainView;

    public NewPasswordFragment_ViewBinding(final NewPasswordFragment target, View source) {
        this.target = target;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // binding in that error, so a layout without this id breaks at bind time instead of
        // silently.
        this.passwordChangeButton = Utils.findRequiredView(source, R.id.button_password_change, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onClick()
        // once.
        this.passwordChangeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        this.newPasswordView = Utils.findRequiredView(source, R.id.new_password, "method 'onInputTextChanged'");
        // Only afterTextChanged forwards anything, so the fragment gets one call per edit and must
        // read the field text itself.
        this.newPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onInputTextChanged();
            }
        };
        ((TextView) this.newPasswordView).addTextChangedListener(this.newPasswordTextWatcher);
        // The second field shares the same handler, so onInputTextChanged() cannot tell which
        // field changed and has to check both.
        this.newPasswordAgainView = Utils.findRequiredView(source, R.id.new_password_again, "method 'onInputTextChanged'");
        this.newPasswordAgainTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.onInputTextChanged();
            }
        };
        ((TextView) this.newPasswordAgainView).addTextChangedListener(this.newPasswordAgainTextWatcher);
    }

    @Override
    public void unbind() {
        // A null target means unbind() already ran, and calling it again is an error, not a no-op.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Listeners are detached while the view references are still held, because nulling the
        // fields first would leave no way to remove them.
        this.passwordChangeButton.setOnClickListener(null);
        this.passwordChangeButton = null;
        ((TextView) this.newPasswordView).removeTextChangedListener(this.newPasswordTextWatcher);
        this.newPasswordTextWatcher = null;
        this.newPasswordView = null;
        ((TextView) this.newPasswordAgainView).removeTextChangedListener(this.newPasswordAgainTextWatcher);
        this.newPasswordAgainTextWatcher = null;
        this.newPasswordAgainView = null;
    }
}
